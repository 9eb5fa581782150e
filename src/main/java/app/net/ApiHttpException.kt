/*
 * API error that carries a string code and a message; toString prints both under a fixed label.
 */
package app.net

import net.BaseApiException

class ApiHttpException(
    override val code: String,
    override val message: String?
) : BaseApiException(code, message) {
    override fun toString(): String {
        return "AliyunpanHttpException(code='$code', message='$message')"
    }
}
