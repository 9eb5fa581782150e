package app.ext

/** A copy of the list, or an empty list when there is none. */
fun <T> List<T>?.copyListOrEmpty(): List<T> = if (this == null) emptyList() else ArrayList(this)
