package app.encode

// Glide's encoder (writes data to a cache file) and the options handed to it, under the names the
// app's merged helpers (app.util3.ActionHandler, app.converter.MediaPayload) use.
typealias Encoder<T> = com.bumptech.glide.load.Encoder<T>
typealias EncodeOptions = com.bumptech.glide.load.Options
