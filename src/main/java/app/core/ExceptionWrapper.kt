package app.core

/**
 * The app's one unchecked error: ExceptionWrapper(false) is thrown where a when over a closed set
 * met no branch, ExceptionWrapper(code) carries a load error code, ExceptionWrapper(message) a
 * parse error.
 */
class ExceptionWrapper(message: String?, val code: Int = 0) : RuntimeException(message) {
    constructor(unmatched: Boolean) : this(if (unmatched) "unexpected value" else "no branch matched")
    constructor(code: Int) : this("error code $code", code)
}
