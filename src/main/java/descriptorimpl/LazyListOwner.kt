package descriptorimpl

/** Written from its caller (app.callbacks.ViewModelOwnerDispatcher kind 14): holds a list computed on first use. */
interface LazyListOwner {
    val lazyItems: Lazy<List<*>>
}
