package reflectutil

/** A Kotlin class reference of any type. */
typealias ClassReference = kotlin.reflect.KClass<*>
