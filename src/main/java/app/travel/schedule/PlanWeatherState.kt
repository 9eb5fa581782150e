/*
 * Groups one DailyWeather, a list of them and a hasWeather flag.
 */
package app.travel.schedule

import app.city.flow.DailyWeather

class PlanWeatherState(
    val planWeather: DailyWeather,
    val planWeatherList: List<DailyWeather>,
    val hasWeather: Boolean,
)
