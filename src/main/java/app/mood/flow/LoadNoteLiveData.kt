/*
 * Runs PlaceNameEmitter for the token on the IO dispatcher and hands it this LiveDataScope, so it
 * can emit the list of strings.
 */
package app.mood.flow

import androidx.lifecycle.LiveDataScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 在 IO 线程中向 LiveDataScope 发送数据。
 */
internal suspend fun LiveDataScope<List<String?>>.loadNoteLiveData(token: String) {
    withContext(
        Dispatchers.IO) {
        PlaceNameEmitter(from = token, liveDataScope = this@loadNoteLiveData)
    }
}
