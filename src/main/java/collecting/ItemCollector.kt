package collecting

/** Written from its caller (app.dispatch3.DispatchLambda kind 2): collects each item handed to it. */
interface ItemCollector {
    fun add(item: Any?)
}
