package app.cells

/** One ring of a RippleView: its radius in pixels, growing each frame from 0, and its paint alpha. */
class RippleCircle {
    @JvmField
    var radius: Int = 0

    @JvmField
    var alpha: Int = 255
}
