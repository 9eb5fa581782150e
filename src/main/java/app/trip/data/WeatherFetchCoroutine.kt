/*
 * Returns a city's weather forecast, serving it from CacheStore while the cached copy is recent
 * and otherwise fetching it and refreshing the cache. The forecast JSON is keyed by the city name,
 * and its write time by "time_" plus the name.
 */
package app.trip.data

import com.blankj.utilcode.util.GsonUtils

import com.seldevex.datasource.remote.bean.BaseResponse
import com.seldevex.datasource.remote.bean.WeatherBean
import java.net.URLEncoder
import util.CacheStore

/**
 * 获取城市天气预报；本地缓存写入不超过 5 小时时直接返回缓存内容。
 */
internal class WeatherFetchCoroutine(
    private val city: String,
    private val repository: com.seldevex.datasource.repos.WeatherRepository,
) {
    suspend operator fun invoke(): BaseResponse<List<WeatherBean>> {
        val cityName = city
        val cache = CacheStore.getString(cityName)
        // Without a per-city time this falls back to a "time" entry, and without that to the
        // current time, which makes any existing cache count as fresh.
        val accessTime = CacheStore.getDefault().getSerializable("time_" + cityName,
            CacheStore.getDefault().getSerializable("time", System.currentTimeMillis())) as Long
        // 3600000 毫秒 = 1 小时
        if (!cache.isNullOrEmpty() &&
            ((System.currentTimeMillis() - accessTime) / 3600000) <= 5L) {
            // Hours are truncated by integer division, so an age of 5 h 59 min gives 5 and still
            // uses the cache, while 6 h gives 6 and triggers a fetch.
            val decoded = if (cache.isNotEmpty())
                GsonUtils.fromJson<List<WeatherBean>>(cache, GsonUtils.getListType(WeatherBean::class.java))
            else
                emptyList<WeatherBean>()
            return BaseResponse(200, 0, "", 0, decoded)
        }
        val response = repository.weatherApiHolder.fetchWeather(
                "https://restapi.amap.com/v3/weather/weatherInfo?key=YOUR_AMAP_KEY&city=" +
                    URLEncoder.encode(cityName, "UTF-8") + "&extensions=all",
            )
        // 写入缓存与缓存时间
        val format = response.forecasts
        // Only non-null forecasts are cached, together with the write time; otherwise the response
        // is returned and the cache is left as it was.
        if (format != null) {
            CacheStore.putString(cityName, GsonUtils.toJson(format))
            CacheStore.putSerializable("time_" + cityName, System.currentTimeMillis())
        }
        return response
    }
}
