package app.travel.schedule

/** One day of a trip ([day] counts from 1) and the city recorded for it, "" when none. */
class DayCityItem(val day: Int) {
    var city: String = ""
}
