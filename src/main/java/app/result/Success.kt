/*
 * An Event that carries a successful result, which may be null.
 */
package app.result

data class Success(val data: Any?) : Event()
