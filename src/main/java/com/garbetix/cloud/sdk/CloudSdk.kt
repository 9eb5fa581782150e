package com.garbetix.cloud.sdk

import android.app.Application

/**
 * Holds what [CloudSdkInit] sets up at app start: the application and the SDK's [CloudSync].
 * Written from that caller.
 */
object CloudSdk {

    @JvmStatic
    var application: Application? = null

    @JvmStatic
    var cloudSync: CloudSync? = null
}
