/*
 * Runs a fresh `CityCenterLoader` on the IO dispatcher, then emits its `Result` from the LiveData
 * scope. `load` already folds errors into that `Result`.
 */
package app.city.flow

import androidx.lifecycle.LiveDataScope
import com.amap.api.services.core.LatLonPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 城市中心坐标查询 Source。
 *
 * 在 IO 线程执行 [CityCenterLoader]，并把得到的 [Result] 发给 LiveData。
 */
class CityCenterSource(private val initSignature: String) {
    suspend fun emitTo(scope: LiveDataScope<Result<LatLonPoint>>) {
        val result = withContext(Dispatchers.IO) { CityCenterLoader(initSignature).load() }
        scope.emit(result)
    }
}
