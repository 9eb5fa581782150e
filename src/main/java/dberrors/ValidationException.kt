package dberrors

/** A request to the embedded document database that breaks one of its rules. */
class ValidationException(message: String) : DatabaseException(message)
