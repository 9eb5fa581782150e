package menutransitions

/**
 * Horizontal slide offset of a cascade menu page, from the full width it is given. [kind] 0 is the
 * entering page's initial offset, any other kind the leaving page's target offset: going forward the
 * new page comes in from one full width and the old one moves a quarter width the other way; going back,
 * the reverse. [direction] is 1 left-to-right and -1 right-to-left.
 */
class SlideOffsetLambda(
    private val direction: Int,
    private val isForward: Boolean,
    private val kind: Int,
) : (Int) -> Int {
    override fun invoke(fullWidth: Int): Int = direction * when {
        kind == 0 -> if (isForward) fullWidth else -fullWidth / 4
        else -> if (isForward) -fullWidth / 4 else fullWidth
    }
}
