/*
 * An androidx.startup initializer whose create does no setup beyond returning a string, and which
 * depends on nothing.
 */
package com.seldevex.android.webkit

import android.content.Context
import androidx.startup.Initializer

class AppWebViewInitializer : Initializer<String> {

    override fun create(context: Context): String {
        return ""
    }

    override fun dependencies(): List<Class<out Initializer<*>>> =
        emptyList()
}
