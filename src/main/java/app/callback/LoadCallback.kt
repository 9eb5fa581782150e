package app.callback

/** Asked to load (or reload) the content of a list, as pull-to-refresh or a retry does. */
fun interface LoadCallback {
    fun load()
}
