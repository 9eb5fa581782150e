// Stand-in for sardine-android's OkHttpSardine (com.github.thegrizzlylabs:sardine-android, served only by JitPack,
// which this build can't reach). Only the members the app calls: a WebDAV client over OkHttp with basic
// credentials. `client` is public here because the app sends its own requests (PUT, DELETE) through it.
package com.thegrizzlylabs.sardineandroid.impl

import java.io.IOException
import java.io.InputStream
import okhttp3.Credentials
import okhttp3.OkHttpClient
import okhttp3.Request

class OkHttpSardine(var client: OkHttpClient = OkHttpClient()) {

    /** The credentials last given to [setCredentials] ("" until then). */
    var userName: String = ""
    var password: String = ""

    /** Answers the server's authentication challenge once with these basic credentials. */
    fun setCredentials(username: String?, password: String?) {
        userName = username.orEmpty()
        this.password = password.orEmpty()
        val credential = Credentials.basic(userName, this.password)
        client = client.newBuilder().authenticator { _, response ->
            if (response.request.header("Authorization") != null) null
            else response.request.newBuilder().header("Authorization", credential).build()
        }.build()
    }

    /** The body of the resource at [url]; the caller closes it. */
    @Throws(IOException::class)
    fun get(url: String): InputStream {
        val response = client.newCall(Request.Builder().url(url).get().build()).execute()
        if (!response.isSuccessful) {
            response.close()
            throw IOException("Unexpected response (${response.code} ${response.message}) for GET $url")
        }
        return response.body!!.byteStream()
    }
}
