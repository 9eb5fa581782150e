/*
 * Receives an authorization result and takes code and error from the intent's data URI query, or
 * from its string extras when there is no URI. It passes both to the storage client and closes.
 */
package com.telvavan.travel.ypauth

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.cloud.DiaryStorage

class YPAuthActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val client = DiaryStorage.getClient()
        val intent = intent

        val uri = intent.data //getscheme获取
        if (uri != null) {
            val code = uri.getQueryParameter("code")
            val error = uri.getQueryParameter("error")
            // Either value is null when it is missing and is passed on as it is.
            client.onAuthResult(code, error)
        } else {
            val code = intent.getStringExtra("code")
            val error = intent.getStringExtra("error")
            client.onAuthResult(code, error)
        }
        // Runs on both paths, so the activity never stays open.
        finish()

    }
}
