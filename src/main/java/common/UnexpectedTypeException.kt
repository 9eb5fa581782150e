package common

/** Thrown when a type other than a simple or flexible type reaches an operation that needs one. */
class UnexpectedTypeException(val flexibleAllowed: Boolean) :
    IllegalStateException(if (flexibleAllowed) "Expected a simple or flexible type" else "Expected a simple type")
