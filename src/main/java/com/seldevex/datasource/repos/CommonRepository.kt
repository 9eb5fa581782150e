/*
 * Wraps three remote CommonApi calls, each with its own failure handling. The sentence fetch turns
 * any failure into null. The hot-city call turns failures into an ApiErrors value with code 500.
 * The word-split call lets exceptions reach the caller.
 */
package com.seldevex.datasource.repos

import api.CommonApi
import logging.DebugLog
import java.net.ConnectException
import java.net.URLEncoder
import app.trip.net.ApiHelper
import app.trip.net.ApiErrors

class CommonRepository(private val service: CommonApi) {
    /**
     * Every exception is logged and swallowed, so callers must read null as "no sentence
     * available".
     */
    suspend fun getDailySentence() = try {
        service.getDailySentence("https://v1.hitokoto.cn?c=e&c=j&c=h")
    } catch (e: Exception) {
        DebugLog.log("=======${e.message}")
        null
    }

    suspend fun getHotCityList(
        timestamp: Long,
        king: Int
    ) = try {
        ApiHelper.toResult(service.getHotCityList(timestamp, king))
    } catch (e: Exception) {
        // A ConnectException picks the first message; every other exception gets the second.
        ApiErrors.fromException(
            e,
            500,
            if (e is ConnectException) "\u65e0\u6cd5\u8fde\u63a5\u670d\u52a1\u5668"
            else "\u7f51\u7edc\u5f02\u5e38\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5"
        )
    }

    /**
     * Content is URL-encoded as UTF-8 so spaces and non-ASCII text survive in the query string;
     * failures are not caught here.
     */
    suspend fun getLexer(content: String) =
        service.getLexer("http://api.pullword.com/get.php?source=${URLEncoder.encode(content, "UTF-8")}&param1=0.4&param2=0&json=1")
}
