/*
 * Signs each outgoing request and forwards a copy that carries token, timestamp and sign headers.
 * GET requests sign their URL query parameters. Other methods sign their form-body fields, or an
 * empty map when the body is missing or is not a form. The parameters go into a key-sorted map and
 * are passed with a millisecond timestamp to buildSign. The same timestamp string feeds the
 * signature and the header, so the two always agree.
 */
package app.network

import com.seldevex.datasource.AppPreferences
import net.jalvovia.BaseInterceptor
import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.Response
import util.AppContext
import java.util.TreeMap

class SignInterceptor : BaseInterceptor() {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val timestamp = System.currentTimeMillis().toString()
        val sign = if (request.method == "GET") {
            val queryParams = StringBuilder()
            val queryParamsMap = TreeMap<String, String>()
            // queryParameterNames holds each name once and queryParameter returns the first value,
            // so only one value per name is signed. A name with no value contributes nothing after
            // its key.
            request.url.queryParameterNames.forEach { name ->
                queryParamsMap[name] = request.url.queryParameter(name).orEmpty()
            }
            buildSign(queryParamsMap, queryParams, timestamp)
        } else {
            val queryParams = StringBuilder()
            val queryParamsMap = TreeMap<String, String>()
            request.body?.let {
                if (it is FormBody) {
                    for (i in 0..<it.size) {
                        // Encoded names and values are signed here, unlike the decoded GET values.
                        // If a name repeats, the later value overwrites the earlier one.
                        queryParamsMap[it.encodedName(i)] = it.encodedValue(i)
                    }
                    buildSign(queryParamsMap, queryParams, timestamp)
                } else {
                    // With a non-form body or no body, only the timestamp and the secret literal
                    // are signed.
                    buildSign(queryParamsMap, queryParams, timestamp)
                }
            } ?: run {
                buildSign(queryParamsMap, queryParams, timestamp)
            }
        }
        // header() replaces any existing token, timestamp or sign header rather than adding a
        // second one.
        return chain.proceed(
            request.newBuilder()
                .header("token", AppPreferences.getString("token", ""))
                .header("timestamp", timestamp)
                .header("sign", sign)
                .method(request.method, request.body)
                .build()
        )
    }

    companion object {
        // Concatenates the sorted key/value pairs, the timestamp and the secret, then hashes the result.
        @JvmStatic
        fun buildSign(
            treeMap: TreeMap<String, String>,
            queryParams: StringBuilder,
            timestamp: String
        ): String {
            // The keys are iterated in sorted order. For example, {b=2, a=1} with timestamp 100
            // builds "a1b2100" followed by the literal. Text already in the builder would stay in
            // front, which is why each caller passes a new builder.
            TreeMap(treeMap).keys.forEach { key ->
                queryParams.append(key).append(treeMap[key])
            }
            queryParams.append(timestamp)
            queryParams.append("SIGN_SECRET_PLACEHOLDER")
            return AppContext.digest(queryParams.toString())
        }
    }
}
