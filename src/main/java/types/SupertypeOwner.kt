package types

/** Written from its caller (app.dispatch3.DispatchLambda kind 11): a type whose supertypes are checked for loops before use. */
interface SupertypeOwner {
    fun supertypeChecker(): Any?
    fun defaultSupertype(): Any?
    fun processSupertypes(types: List<*>): Any?
}
