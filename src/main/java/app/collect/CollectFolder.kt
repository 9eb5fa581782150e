package app.collect

/** A folder the collect dialog files a saved link under. */
data class CollectFolder(val id: Long, val name: String)
