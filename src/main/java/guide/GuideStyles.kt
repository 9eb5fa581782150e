package guide

/** How a guide's tip view is placed against the highlighted view. */
enum class GuideStyles {
    /** The tip's top at the highlight's bottom. */
    BELOW_ANCHOR,

    /** The tip's end at the highlight's end. */
    END_OF_ANCHOR;

    companion object {
        @JvmField val PLACEMENT = BELOW_ANCHOR
        @JvmField val ALIGNMENT = END_OF_ANCHOR
        @JvmField val placement = BELOW_ANCHOR
        @JvmField val alignment = END_OF_ANCHOR
        @JvmField val first = BELOW_ANCHOR
        @JvmField val second = END_OF_ANCHOR
        @JvmField val START = BELOW_ANCHOR
        @JvmField val END = END_OF_ANCHOR
    }
}
