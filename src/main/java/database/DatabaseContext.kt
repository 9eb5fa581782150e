package database

/** What a database works with: the store under it. */
class DatabaseContext(@JvmField val store: DocumentStore)
