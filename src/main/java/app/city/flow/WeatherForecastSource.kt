/*
 * Builds one flat list of daily forecasts for several cities and emits it to LiveData once. Cities
 * are fetched one after another, each awaited on IO before the next, so a failing fetch stops the
 * loop and nothing is emitted.
 */
package app.city.flow

import androidx.lifecycle.LiveDataScope
import com.seldevex.android.base.data.City
import com.seldevex.v.ui.vm.WeatherViewModel
import app.textlayout.DateUtils2 as DateFormats
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.trip.data.WeatherFetchCoroutine
import app.textlayout.DateUtils2
import app.ui2.weatherIconMap

/**
 * 多城市天气预报拉取 Source。
 *
 * 依次在 IO 线程查询每个城市的预报，取第一条预报中的每日数据转换为 [DailyWeather]，
 * 全部城市处理完后把累积的列表发给 LiveData。
 */
class WeatherForecastSource(
    private val cityList: List<City>,
    private val viewModel: WeatherViewModel,
) {
    suspend fun emitTo(scope: LiveDataScope<List<DailyWeather>>) {
        val result = mutableListOf<DailyWeather>()
        cityList.forEach { city ->
            val repository = viewModel.repository
            val response = withContext(Dispatchers.IO) { WeatherFetchCoroutine(city.code, repository)() }
            // A city with no forecasts or casts adds no entries.
            response.forecasts?.firstOrNull()?.casts?.forEach { weather ->
                val date = if (DateUtils2.getNowString(DateFormats.isoDate) == weather.date) {
                    "今天"
                } else {
                    // Any date other than today loses its first five characters, and a shorter
                    // string would throw here.
                    weather.date.substring(5)
                }
                // The icon comes from the day weather text, falling back to `ic_we_na` when the
                // map has no entry.
                result.add(
                    DailyWeather(
                        date,
                        weather.week,
                        weather.dayweather,
                        weather.nightweather,
                        weather.daytemp,
                        weather.nighttemp,
                        weatherIconMap[weather.dayweather] ?: com.seldevex.app.R.drawable.ic_we_na,
                        city.name,
                    )
                )
            }
        }
        scope.emit(result)
    }
}
