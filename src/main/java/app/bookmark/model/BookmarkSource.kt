/*
 * Value type pairing a CharSequence name with a URL string; equality compares both.
 */
package app.bookmark.model

data class BookmarkSource(val name: CharSequence, val url: String)
