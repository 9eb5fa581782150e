package common

/** Checks the item a board cell is bound with; a null item throws NullPointerException. */
fun checkItemType(item: Any?) {
    requireNotNull(item) { "item" }
}
