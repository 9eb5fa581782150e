package app.property

/** A read-only property delegate giving one stored value. */
typealias ItemBinding = kotlin.properties.ReadOnlyProperty<Any?, Any?>
