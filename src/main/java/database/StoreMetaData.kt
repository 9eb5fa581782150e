package database

import app.storage.StoreMap

/** The store's metadata map. */
class StoreMetaData(@JvmField val map: StoreMap)
