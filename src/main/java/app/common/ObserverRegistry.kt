package app.common

import com.blankj.utilcode.util.NetworkUtils

/**
 * The network type last seen and the listeners told when it changes, as blankj NetworkUtils keeps them in
 * its network-change receiver (DispatchRunnable kind 19 runs the receiver's step).
 */
class ObserverRegistry {
    var lastState: NetworkUtils.NetworkType? = null
    val observers: HashSet<NetworkUtils.OnNetworkStatusChangedListener> = HashSet()
}
