package app.flowext

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

/**
 * Flow helpers of the trip screens. Written from its caller (saving a new trip guide), which
 * turns the flow into LiveData on the main thread: the save itself runs on the IO dispatcher.
 */
object FlowExtensions {
    @JvmStatic
    fun <T> wrapFlow(flow: Flow<T>): Flow<T> = flow.flowOn(Dispatchers.IO)
}
