package guide

import androidx.fragment.app.Fragment

/**
 * Holds the [GuideConfig] of one guide step while callers fill it in. Made with a fragment, it is
 * a whole guide instead: its [pages] of steps, shown one after another in [maskView] over the
 * fragment's activity by [show].
 */
class GuideBuilder() {
    /** The flags argument of the shrunk build's default-argument constructor; unused. */
    constructor(@Suppress("UNUSED_PARAMETER") flags: Int) : this()

    constructor(fragment: Fragment) : this() {
        host = fragment
    }

    private var host: Fragment? = null

    val config: GuideConfig = GuideConfig()

    val params: GuideConfig
        get() = config

    fun build(): GuideConfig = config

    /** The steps of the guide, page by page. */
    val pages: MutableList<List<GuideConfig>> = mutableListOf()
    val steps: MutableList<List<GuideConfig>>
        get() = pages

    val maskView: GuideOverlay by lazy { GuideOverlay(host!!.requireActivity()) }

    /** True once [show] has run; callers then add no more pages. */
    var closed: Boolean = false
        private set
    val released: Boolean
        get() = closed
    val hasInitState: Boolean
        get() = closed

    /** Runs once the guide's mask is off the screen. */
    var onDismiss: (() -> Unit)?
        get() = maskView.onDismiss
        set(value) {
            maskView.onDismiss = value
        }

    /** Takes the guide's mask off the screen. */
    fun dismiss() {
        maskView.dismiss()
    }

    fun show() {
        if (closed) return
        closed = true
        pages.forEach { maskView.steps.addAll(it) }
        maskView.show()
    }
}
