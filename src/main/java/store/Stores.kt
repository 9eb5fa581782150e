package store

import app.trip.data.RemoteConfigStore

/** Stores made once, when first used. */
object Stores {
    val remoteConfig: Lazy<Any?> = lazy { RemoteConfigStore() }
}
