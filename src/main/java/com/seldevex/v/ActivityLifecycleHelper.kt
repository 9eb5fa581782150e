package com.seldevex.v

import com.blankj.utilcode.util.NetworkUtils

/**
 * Registered with NetworkUtils while the main screen lives: when the network comes back, the
 * screen's data is refreshed.
 */
class ActivityLifecycleHelper(val activity: MainActivity) : NetworkUtils.OnNetworkStatusChangedListener {

    override fun onDisconnected() {}

    override fun onConnected(networkType: NetworkUtils.NetworkType) {
        activity.refreshData()
    }
}
