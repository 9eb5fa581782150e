/*
 * An Event that carries a failure and, optionally, its source.
 */
package app.result

data class Error(
    val error: Throwable,
    val src: Any? = null
) : Event()
