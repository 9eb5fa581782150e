package app.dispatch2

/**
 * Calls a library's own private or internal method by reflection: the bodies of the small runnables
 * and functions a library hands out (its lambdas, or the private method a method reference names),
 * which Kotlin code can't name, some on classes that are themselves internal (Compose). The method is
 * looked up by its compiled name, among the declared methods of the named class, by argument count.
 */
object LibraryInternals {
    /** Calls the static method [name] of the class [owner] with [args]; returns its result. */
    fun callStatic(owner: String, name: String, vararg args: Any?): Any? =
        find(Class.forName(owner), name, args.size).invoke(null, *args)

    /** Calls the instance method [name], declared in [owner], on [target] with [args]. */
    fun call(target: Any, owner: Class<*>, name: String, vararg args: Any?): Any? =
        find(owner, name, args.size).invoke(target, *args)

    private fun find(owner: Class<*>, name: String, count: Int) =
        owner.declaredMethods.first { it.name == name && it.parameterCount == count }
            .apply { isAccessible = true }
}
