package app.nearby

/** A no-argument producer lambda (e.g. the owner producer of a `by viewModels()` delegate). */
typealias LazyInitializer = () -> Any?
