package locations

/** Where a media source's data comes from. */
enum class SourceLocation {
    LOCAL,
    NETWORK,
}
