package app.util

/**
 * One character of a lookup key, by its UTF-16 code: the set of first characters of the keys that
 * sanitize.LookupParser checks before it tries a replacement. Equal codes are equal characters.
 */
data class FootMarkTrackFetchBlock(val code: Short)
