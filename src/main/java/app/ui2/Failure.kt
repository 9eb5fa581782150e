/*
 * Error variant of Result that carries a code and message, defaulting to -1 and a fixed Chinese
 * failure message.
 */
package app.ui2

data class Failure(val code: Int = -1, val msg: String = "获取数据失败") : Result<Nothing>() {
    override fun toString(): String {
        return "Failure(code=$code, msg=$msg)"
    }
}
