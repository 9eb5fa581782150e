package types

/** Written from its caller (app.dispatch3.DispatchLambda kind 11): a type's declared supertypes ([all]) and, once loops are cut, the [resolved] ones. */
class SupertypeSet(@JvmField val all: Collection<*>) {
    @JvmField var resolved: Any? = null
}
