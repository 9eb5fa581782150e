/*
 * App Startup initializer that stores the application and a new CloudSync in CloudSdk and depends
 * on no other initializer.
 */
package com.garbetix.cloud.sdk

import android.content.Context
import androidx.startup.Initializer
import com.blankj.utilcode.util.Utils

class CloudSdkInit :Initializer<Any>{
    override fun create(context: Context): Any {
        // The application comes from Utils.getApp, not from the context passed in.
        val application = Utils.getApp()
        val sync = CloudSync()
        CloudSdk.application = application
        CloudSdk.cloudSync = sync
        return "void"
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return emptyList()
    }
}
