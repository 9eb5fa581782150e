package dberrors

/** A failure of the embedded document database. */
open class DatabaseException(message: String, cause: Throwable? = null) : RuntimeException(message, cause)
