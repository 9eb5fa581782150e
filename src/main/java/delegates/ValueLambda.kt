package delegates

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty
import kotlin.reflect.jvm.internal.impl.renderer.DescriptorRendererOptionsImpl

/**
 * An option property of a copied DescriptorRendererOptionsImpl: holds [initialValue] and refuses
 * changes once [options] is locked (kotlin-reflect's `property(initialValue)` vetoable delegate).
 */
class ValueLambda(initialValue: Any?, val options: DescriptorRendererOptionsImpl, val kind: Int) :
    ObservableProperty<Any?>(initialValue) {

    override fun beforeChange(property: KProperty<*>, oldValue: Any?, newValue: Any?): Boolean {
        check(!options.isLocked) { "Cannot modify readonly DescriptorRendererOptions" }
        return true
    }
}
