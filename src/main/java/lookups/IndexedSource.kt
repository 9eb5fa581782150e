package lookups

/** Written from its caller (app.dispatch3.DispatchLambda kind 18): a source that hands out the item at a position. */
interface IndexedSource {
    fun itemAt(index: Int): Any?
}
