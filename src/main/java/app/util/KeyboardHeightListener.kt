package app.util

/** Told the soft keyboard's height whenever it changes; zero or less means the keyboard is hidden. */
fun interface KeyboardHeightListener {
    fun onKeyboardHeightChanged(height: Int)
}
