/*
 * Property delegate holding one value; each assignment first asks beforeChange for consent, then
 * stores the new value and reports old and new to afterChange.
 */
package app.property

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * 自定义一个可观察属性的封装类
 */
abstract class ObservableValue<T> (private var value: T) : ReadWriteProperty<Any?, T> {

    open fun beforeChange(property: KProperty<*>, oldValue: T, newValue: T): Boolean = true
    open fun afterChange(property: KProperty<*>, oldValue: T, newValue: T) {}

    override fun getValue(thisRef: Any?, property: KProperty<*>): T = value

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        val oldValue = this.value
        // A false answer leaves the stored value unchanged and skips afterChange; the default
        // hooks accept every change.
        if (!beforeChange(property, oldValue, value)) {
            return
        }
        this.value = value
        afterChange(property, oldValue, value)
    }

    override fun toString(): String = "ObservableProperty(value=$value)"
}
