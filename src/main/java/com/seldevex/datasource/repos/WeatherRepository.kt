/*
 * Serves city weather forecasts from a per-city cache, or from the weather API when the cache is
 * empty or stale, then refreshes the cache; all of getWeatherByCity runs on the IO dispatcher.
 */
package com.seldevex.datasource.repos

import util.CacheStore as PagerUtils
import app.trip.net.WeatherApiHolder as WeatherApiService
import com.blankj.utilcode.util.GsonUtils
import com.seldevex.datasource.remote.bean.BaseResponse
import com.seldevex.datasource.remote.bean.WeatherBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class WeatherRepository {

    private val mApiServiceWeather by lazy { WeatherApiService() }

    /** The weather API (AMap), for the weather fetch of the trip screens. */
    val weatherApiHolder: WeatherApiService get() = mApiServiceWeather

    /**
     * 查询天气逻辑：
     * 1. 有缓存，并且缓存未超过 5 小时，直接返回。
     * 2. 否则请求数据，保存缓存并返回。
     *
     * 缓存结构：存两个字段：
     * - 数据内容（JSON）
     * - 获取时间（timestamp）
     */
    suspend fun getWeatherByCity(city: String): BaseResponse<List<WeatherBean>> = withContext(Dispatchers.IO) {
        // 读取缓存
        val cachedJson = PagerUtils.getString(city)
        // With no per-city time stored, this falls back to the shared "time" entry, then to now,
        // which makes the age zero.
        val timestamp = PagerUtils.getDefault().getSerializable("time_" + city,
            PagerUtils.getDefault().getSerializable("time", System.currentTimeMillis())) as Long

        val currentTime = System.currentTimeMillis()
        // Age is truncated to whole hours, so 5 h 59 min gives 5 and still counts as fresh, while
        // 6 h refetches.
        val isValid = !cachedJson.isNullOrEmpty() && (currentTime - timestamp) / (1000 * 60 * 60) <= 5

        // 有缓存且未过时
        if (isValid) {
            // The cached list is wrapped with fixed infocode 200, status 0 and count 0, not the
            // original response's values.
            return@withContext BaseResponse<List<WeatherBean>>(
                infocode = 200,
                status = 0,
                info = "",
                count = 0,
                forecasts = GsonUtils.fromJson(
                    cachedJson,
                    GsonUtils.getListType(WeatherBean::class.java)
                )
            )
        } else {
            val newData = mApiServiceWeather.fetchWeather(
                "https://restapi.amap.com/v3/weather/weatherInfo?key=YOUR_AMAP_KEY&city=$city&extensions=all"
            )
            // A response without forecasts leaves the cache untouched.
            newData.forecasts?.let { forecasts ->
                val json = GsonUtils.toJson(forecasts)
                PagerUtils.putString(city, json)
                PagerUtils.putSerializable("time_" + city, System.currentTimeMillis())
            }
            return@withContext newData
        }
    }

}
