/*
 * Function object that returns true on every call.
 */
package app.constant

object AlwaysTrueProvider : () -> Boolean {
    override fun invoke(): Boolean = true
}
