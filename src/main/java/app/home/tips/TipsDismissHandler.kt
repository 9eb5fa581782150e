package app.home.tips

/**
 * Written from its caller (app.devicepicker.ComposeLambdaDispatcher, the trip tips home guide): set
 * as the guide's dismiss callback, it runs [action] (a TipsHomeAction) once the guide is taken off
 * the screen. Kind 0 is the only kind its caller builds.
 */
class TipsDismissHandler(
    private val action: () -> Unit,
    @Suppress("unused") private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        action()
    }
}
