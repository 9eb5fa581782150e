package com.seldevex.datasource.repos

import app.trip.net.ApiErrors
import kotlinx.coroutines.flow.flowOn
import com.seldevex.datasource.ConnectivityChecker
import com.seldevex.datasource.remote.bean.AppResponse
import app.trip.net.errorException
import java.net.ConnectException
import app.trip.net.ApiHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import app.trip.net.ApiFailure
import app.trip.net.ApiResult
import app.trip.net.ApiSuccess
import com.blankj.utilcode.util.NetworkUtils
import app.util.logI as log

internal fun <T : Any> Flow<T>.flowOnIo(): Flow<T> = flowOn(Dispatchers.IO)

@JvmName("flowOnIoOf")
internal fun <T : Any> flowOnIo(flow: Flow<T>): Flow<T> = flow.flowOn(Dispatchers.IO)

/**
 *【新增、上传】本地数据库和远程交换数据【完成】，直接上传一个【AppResponse】即可
 * @param local 从本地数据库拉取最新数据
 * @param isValid 是否向服务器提交数据，默认网络可用时提交
 * @param save 向服务器提交/上传数据
 * @param orElse 返回值失败等，善后处理等
 */
internal fun commitBoundResource(
    local: suspend () -> Any?,
    isValid: (local: Any?) -> Boolean = {
        ConnectivityChecker.isOnline() && NetworkUtils.isConnected()
    },
    save: suspend (local: Any?) -> AppResponse<*>, //向服务器提交数据
    orElse: suspend (local: Any?) -> Any?,
): Flow<ApiResult<*>> = flow<ApiResult<*>> {
    // local() runs outside the try, so a failure here does not become an ApiFailure and orElse is
    // not called.
    val localData = local()
    if (!isValid(localData)) {//无需提交，直接返回本地数据
        emit(ApiSuccess(localData))
        return@flow
    }
    var emitting = false
    var orElseCalled = false
    try {
        val body = save(localData)
        // Both isSuccess and non-null data are required. On success the local data is emitted, not
        // the server body.
        if (body.isSuccessful && body.data != null) {//数据上传服务成功
            emitting = true
            emit(ApiSuccess(localData))
        } else {
            // orElse's return value is discarded. Because this call is inside the try, an
            // exception from it reaches the catch, which does not call orElse again.
            orElseCalled = true
            orElse(localData)
            emitting = true
            emit(ApiFailure(body.code, body.msg ?: ""))
        }
    } catch (e: Exception) {
        if (emitting) throw e
        e.printStackTrace()
        if (!orElseCalled) orElse(localData)
        emit(ApiFailure(500, "查询数据异常"))
    }
}

internal fun deleteBoundResource(
    fetch: suspend () -> AppResponse<*>,
    isValid: (fetch: AppResponse<*>) -> Boolean = {
        it.isSuccessful && ConnectivityChecker.isOnline() && NetworkUtils.isConnected()
    },
    delete: suspend () -> Any?, //向服务器提交数据
): Flow<ApiResult<*>> = flow<ApiResult<*>> {
    var emitting = false
    try {
        // The default isValid checks that the fetched response succeeded, and connectivity. The
        // result of delete(), even null, becomes the success data.
        val resource = fetch()
        if (isValid(resource)) {
            val deleted = delete()
            emitting = true
            emit(ApiSuccess(deleted))
        } else {
            emitting = true
            emit(ApiFailure())
        }
    } catch (e: Exception) {
        if (emitting) throw e
        e.printStackTrace()
        emit(ApiFailure())
    }
}

internal fun networkBoundResource(
    isValid: (local: ApiResult<*>) -> Boolean = { true },
    isConnected: suspend (remote: Any?) -> Boolean, //保存远程数据，返回是否重新查询本地
    local: suspend () -> Any?, //本地数据
    remote: suspend (local: ApiResult<*>) -> AppResponse<*>, //获取远程数据
): Flow<ApiResult<*>> = flow<ApiResult<*>> {
    val prevLocal = try {
        local().let {
            // A null local value is reported as code -1, separate from the 500 used when the query
            // throws. Only a ApiSuccess is emitted before the remote step.
            if (it == null) ApiFailure(-1, "查无数据")
            else ApiSuccess(it)
        }
    } catch (ce: Exception) {
        ApiErrors.fromException(ce, "local", 500, "查询数据异常")
    }
    //是否请求远端数据
    val isLocalValid = isValid(prevLocal)
    //发射有效值
    if (prevLocal is ApiSuccess<*>) {
        if ((prevLocal.data as? Collection<*>)?.isNotEmpty() == true) {
            log("--------emit local list---------->")
        } else {
            log("--------emit local---------->")
        }
        emit(prevLocal)
    }
    //查询远端数据
    if (isLocalValid) {
        val remoteResult: ApiResult<*> = try {
            // remote receives prevLocal even when the local query failed or returned nothing.
            ApiHelper.toResult(remote(prevLocal))
        } catch (e: Exception) {
            errorException(e, 500, if (e is ConnectException) "无法连接服务器" else "网络异常，请稍后再试")
        }
        log("--------should fetch---------->")
        // A failed remote result is dropped, and nothing is emitted for it.
        when (remoteResult) {
            is ApiSuccess<*> -> {
                // The local data is queried and emitted again only when isConnected returns true.
                if (isConnected(remoteResult.data)) {
                    log("--------save and query---------->")
                    //重新查询数据库
                    val newLocal = try {
                        local().let {
                            if (it == null) ApiFailure(-1, "查无数据")
                            else ApiSuccess(it)
                        }
                    } catch (ce: Exception) {
                        ApiErrors.fromException(ce, "local", 500, "查询数据异常")
                    }
                    emit(newLocal)
                }
            }
            else ->Unit
        }
    }
    if (ApiHelper.isFailure(prevLocal)) emit(prevLocal)
}.catch { e ->
    e.printStackTrace()
    // This covers the whole upstream, so it can follow an earlier emission of prevLocal.
    emit(ApiFailure(500, "查询数据异常"))
}

//----------------------------------------------------- 异常处理 ------------------------------------------------

//执行远程请求并转换结果，异常时返回网络错误
suspend inline fun <T : Any> doResource(block: suspend () -> AppResponse<T>): ApiResult<T> {
    return try {
        ApiHelper.toResult(block())
    } catch (e: Exception) {
        errorException(e, 500, if (e is ConnectException) "无法连接服务器" else "网络异常，请稍后再试")
    }
}

//查询本地数据异常
suspend inline fun <T : Any> tryResource(block: suspend () -> T?): ApiResult<T> {
    return try {
        block()?.let { ApiSuccess(it) } ?: ApiFailure(-1, "查无数据")
    } catch (e: Exception) {
        ApiErrors.fromException(e, "local", 500, "查询数据异常")
    }
}
//----------------------------------------------------- 异常处理 ------------------------------------------------
