package app.fetch

/** Glide's resource (a decoded value with its size, recycled when released). */
typealias FootMarkTrackFetchBlock = com.bumptech.glide.load.engine.Resource<*>
