/*
 * An androidx.startup initializer with no dependencies; create performs no setup and returns an
 * empty string.
 */
package com.dorvolor.ad.sdk

import android.content.Context
import androidx.startup.Initializer

class AdSdkInit : Initializer<Any> {
    override fun create(context: Context): Any {
        return "" // 因为不能返回null，只能随便返回一个原始值
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return emptyList()
    }
}
