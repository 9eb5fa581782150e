package app.reflect

/** A reference to a Kotlin class (kotlin.reflect.KClass), as app.kclass.KClassChecks names it. */
typealias KClassRef = kotlin.reflect.KClass<*>
