/*
 * Holds one forecast day for one city, with display strings and an icon resource.
 */
package app.city.flow

data class DailyWeather(
    val date: String,
    val week: String,
    val dayWeather: String,
    val nightWeather: String,
    val dayTemp: String,
    val nightTemp: String,
    val dayIcon: Int,
    val city: String
)
