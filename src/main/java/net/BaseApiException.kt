package net

/**
 * An error answer of a web API: its error [code] and [message]. Written from its subclass,
 * app.net.ApiHttpException.
 */
open class BaseApiException(open val code: String, override val message: String?) : Exception(message)
