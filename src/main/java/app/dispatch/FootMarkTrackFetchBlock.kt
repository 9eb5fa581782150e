package app.dispatch

/** A callback block bound to the screen (host) that made it. */
class FootMarkTrackFetchBlock<T>(val host: T)
