package app.animation2

/** The axis a sliding image view moves its picture along. */
enum class Orientation2 {
    HORIZONTAL,
    VERTICAL,
}
