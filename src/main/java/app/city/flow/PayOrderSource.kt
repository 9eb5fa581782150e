/*
 * Looks up an order off the main thread. A fresh `ClassHolder` and the order number go into
 * `RemoteFetcher`, which `withContext` runs as its suspend block on IO, and the resulting
 * `ApiResult` is emitted.
 */
package app.city.flow

import androidx.lifecycle.LiveDataScope
import com.seldevex.v.ui.vm.PayViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.trip.net.ApiResult
import app.trip.data.RemoteFetcher
import app.trip.data.ClassHolder

/**
 * 支付订单查询 Source。
 *
 * 在 IO 线程按订单号查询，并把结果发给 LiveData。
 */
class PayOrderSource(
    private val viewModel: PayViewModel,
    private val orderNo: String,
) {
    suspend fun emitTo(scope: LiveDataScope<ApiResult<*>>) {
        val repository = ClassHolder()
        val result = withContext(Dispatchers.IO, RemoteFetcher(repository, orderNo))
        scope.emit(result)
    }
}
