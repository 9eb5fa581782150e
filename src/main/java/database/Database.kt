package database

/** An open document database: its context holds the store that keeps its collections. */
class Database(@JvmField val context: DatabaseContext)
