package app.location3

/**
 * A location source (AMap, Baidu or Tencent SDK): one request at a time, its result handed to the
 * callback as a LocationInfo.
 */
interface LocationManager2 {
    /** Starts a request; [interval] 0 asks for one fix, otherwise fixes every [interval] ms. */
    fun requestLocation(interval: Int, option: DisplayOptions, onResult: Function1<*, *>)

    /** Stops requests and frees the SDK client. */
    fun onRelease()

    /** A request whose result goes to [callback]; nothing is asked without one. */
    fun request(interval: Int, option: DisplayOptions, callback: ((LocationInfo) -> Unit)?) {
        if (callback != null) requestLocation(interval, option, callback)
    }
}
