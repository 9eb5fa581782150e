package database

import app.storage.StoreMap

/**
 * The key-value store under a document database: named maps, and one metadata map whose entries
 * list the maps in use (a "mapNames" set per kind: "collections", "repositories",
 * "keyed-repositories").
 */
interface DocumentStore {
    fun metaData(): StoreMetaData

    fun openMap(name: String): StoreMap
}
