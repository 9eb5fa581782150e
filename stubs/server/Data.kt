/*
 * Part of the stand-in for the app's own server and its third-party services (see Main.kt): the small data files
 * it ships (the folder stubs/server/data, on the class path as server/data) and the answers computed from them: VIP
 * packages, hot cities, trains and their stations, weather of cities, places, a word list for splitting text.
 */
package stubs.server

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.nio.charset.StandardCharsets
import java.time.LocalDate
import java.time.LocalTime
import java.time.format.DateTimeFormatter

object Data {
    private fun text(name: String): String {
        val stream = Data::class.java.getResourceAsStream("/server/data/$name")
            ?: throw IllegalStateException("data file server/data/$name not on the class path")
        return stream.use { String(it.readBytes(), StandardCharsets.UTF_8) }
    }

    private fun objects(name: String): List<JsonObject> =
        JsonParser.parseString(text(name)).asJsonArray.map { it.asJsonObject }

    private val packages by lazy { objects("vip-packages.json") }
    private val cities by lazy { objects("hot-cities.json") }
    private val trains by lazy { objects("trains.json") }
    private val weather by lazy { objects("weather-cities.json") }
    private val pois by lazy { objects("pois.json") }

    /** Words with their weights, one "word weight" a line. */
    val words: Map<String, Double> by lazy {
        text("words.txt").lines().map { it.trim() }.filter { it.isNotEmpty() && !it.startsWith("#") }
            .associate { line -> line.split(Regex("\\s+")).let { it[0] to (it.getOrNull(1)?.toDouble() ?: 1.0) } }
    }

    fun vipPackages(): List<JsonObject> = packages.map { it.deepCopy() }

    /** HotCityBean list: cities of the kind (0 at home, 1 abroad) changed after [timestamp]. */
    fun hotCities(timestamp: Long, king: Int): List<JsonObject> =
        cities.filter { it.num("king") == king.toLong() && it.num("updateTime") > timestamp }.map { c ->
            JsonObject().apply {
                addProperty("id", c.num("id"))
                addProperty("name", c.str("name"))
                addProperty("description", c.str("description"))
                addProperty("cover", c.str("cover"))
            }
        }

    /** HotCity list: every hot city. */
    fun hotCityList(): List<JsonObject> = cities.map { c ->
        JsonObject().apply {
            addProperty("cityId", c.str("cityId"))
            addProperty("name", c.str("name"))
            addProperty("cover", c.str("cover"))
        }
    }

    // ---- trains: each has a code (G101), a 12306 train_no and its stations with times and day offsets ----

    private fun stations(train: JsonObject) = train.getAsJsonArray("stations").map { it.asJsonObject }

    private fun matches(station: String, query: String) = station == query || station.startsWith(query) || query.startsWith(station)

    /** Minutes from the train's start to a time at a station (day offset counted). */
    private fun minutes(s: JsonObject, key: String): Int {
        val t = LocalTime.parse(s.str(key)!!)
        return s.num("day").toInt() * 1440 + t.hour * 60 + t.minute
    }

    private fun hhmm(m: Int) = String.format("%02d:%02d", m / 60, m % 60)

    /** Train list (departStation, arrivalStation, trainNum, departTime, arrivalTime, runTime) from one station to another. */
    fun trainsBetween(start: String, end: String, date: String?): List<JsonObject> = trains.mapNotNull { t ->
        val list = stations(t)
        val from = list.indexOfFirst { matches(it.str("name")!!, start) }
        val to = list.indexOfLast { matches(it.str("name")!!, end) }
        if (from < 0 || to <= from) return@mapNotNull null
        if (date != null && !runsOn(t, date)) return@mapNotNull null
        val depart = minutes(list[from], "depart")
        val arrive = minutes(list[to], "arrive")
        JsonObject().apply {
            addProperty("departStation", list[from].str("name"))
            addProperty("arrivalStation", list[to].str("name"))
            addProperty("trainNum", t.str("code"))
            addProperty("departTime", list[from].str("depart"))
            addProperty("arrivalTime", list[to].str("arrive"))
            addProperty("runTime", hhmm(arrive - depart))
        }
    }.sortedBy { it.str("departTime") }

    /** Trains run every day, except those whose "days" list the days of the week (1 = Monday) they run. */
    private fun runsOn(train: JsonObject, date: String): Boolean {
        val days = train.getAsJsonArray("days") ?: return true
        val day = parseDate(date) ?: return true
        return days.any { it.asInt == day.dayOfWeek.value }
    }

    fun parseDate(date: String): LocalDate? = listOf("yyyyMMdd", "yyyy-MM-dd").firstNotNullOfOrNull {
        runCatching { LocalDate.parse(date, DateTimeFormatter.ofPattern(it)) }.getOrNull()
    }

    /** 12306 train search: trains whose code starts with [keyword], as TrainNoDto (Moshi names). */
    fun trainNumbers(keyword: String, date: String): List<JsonObject> =
        trains.filter { it.str("code")!!.startsWith(keyword, true) && runsOn(it, date) }.map { t ->
            val list = stations(t)
            JsonObject().apply {
                addProperty("date", date)
                addProperty("from_station", list.first().str("name"))
                addProperty("station_train_code", t.str("code"))
                addProperty("to_station", list.last().str("name"))
                addProperty("total_num", list.size.toString())
                addProperty("train_no", t.str("trainNo"))
            }
        }

    /** 12306 stations of a train by its train_no on [date], as TrainInfoDto (Moshi names); null for no such train. */
    fun trainStations(trainNo: String, date: String): JsonArray? {
        val t = trains.firstOrNull { it.str("trainNo") == trainNo } ?: return null
        if (parseDate(date) == null || !runsOn(t, date)) return null
        val list = stations(t)
        val first = minutes(list.first(), "depart")
        return JsonArray().apply {
            list.forEachIndexed { i, s ->
                val arrive = if (i == 0) first else minutes(s, "arrive")
                add(JsonObject().apply {
                    addProperty("arrive_day_diff", s.num("day").toString())
                    addProperty("arrive_day_str", if (s.num("day") == 0L) "当日到达" else "第${s.num("day") + 1}日到达")
                    addProperty("arrive_time", if (i == 0) "----" else s.str("arrive"))
                    addProperty("running_time", hhmm(arrive - first))
                    addProperty("start_time", if (i == list.size - 1) "----" else s.str("depart"))
                    addProperty("station_name", s.str("name"))
                    addProperty("station_no", String.format("%02d", i + 1))
                    addProperty("station_train_code", t.str("code"))
                })
            }
        }
    }

    // ---- weather: per city its adcode, names, a temperature for each month and the usual weathers ----

    fun weatherCity(city: String): JsonObject? =
        weather.firstOrNull { it.str("adcode") == city || it.str("city") == city || it.str("city")!!.removeSuffix("市") == city }

    /** A four-day forecast from [today], as the city's climate has it for those days (WeatherBean). */
    fun forecast(c: JsonObject, today: LocalDate): JsonObject {
        val monthly = c.getAsJsonArray("monthlyTemp").map { it.asInt }
        val kinds = c.getAsJsonArray("weathers").map { it.asString }
        val winds = listOf("北", "东北", "东", "东南", "南", "西南", "西", "西北")
        val casts = JsonArray()
        for (i in 0 until 4) {
            val d = today.plusDays(i.toLong())
            val n = d.dayOfYear + c.str("adcode")!!.hashCode().mod(7)
            val base = monthly[d.monthValue - 1] + (n % 5) - 2
            casts.add(JsonObject().apply {
                addProperty("date", d.toString())
                addProperty("week", d.dayOfWeek.value.toString())
                addProperty("dayweather", kinds[n % kinds.size])
                addProperty("nightweather", kinds[(n + 1) % kinds.size])
                addProperty("daytemp", (base + 4).toString())
                addProperty("nighttemp", (base - 4).toString())
                addProperty("daywind", winds[n % winds.size])
                addProperty("nightwind", winds[(n + 3) % winds.size])
                addProperty("daypower", if (n % 3 == 0) "4" else "1-3")
                addProperty("nightpower", "1-3")
            })
        }
        return JsonObject().apply {
            addProperty("city", c.str("city"))
            addProperty("adcode", c.str("adcode"))
            addProperty("province", c.str("province"))
            addProperty("reporttime", "$today 08:00:00")
            add("casts", casts)
        }
    }

    // ---- places: AMap place search over the shipped places ----

    /**
     * Places whose name, address or type holds one of the keywords (split at | or space) and whose type holds one of
     * [types] (split at |); with [cityLimit] only those in [city], else those in [city] first.
     */
    fun searchPois(keywords: String, types: String?, city: String?, cityLimit: Boolean): List<JsonObject> =
        pois.filter { matches(it, keywords, types) && (!cityLimit || city.isNullOrEmpty() || inCity(it, city)) }
            .sortedBy { if (!city.isNullOrEmpty() && inCity(it, city)) 0 else 1 }.map { it.deepCopy() }

    /** The places matching as in [searchPois] within [radius] metres of the point, nearest first, each with its "distance". */
    fun poisAround(lng: Double, lat: Double, radius: Int, keywords: String, types: String?): List<JsonObject> =
        pois.filter { matches(it, keywords, types) }.map { it to metres(lat, lng, it.str("location")!!) }
            .filter { it.second <= radius }.sortedBy { it.second }
            .map { (p, d) -> p.deepCopy().apply { addProperty("distance", Math.round(d).toString()) } }

    /** The photos' paths (relative to the server) that the places data names. */
    val photos: Set<String> by lazy {
        pois.flatMap { p -> p.getAsJsonArray("photos")?.map { it.asJsonObject.str("url")!! } ?: emptyList() }.toSet()
    }

    /**
     * AMap geocoding over the places: those whose name or full address (city, district, street) holds [address], or
     * whose name [address] holds, in [city] if given; an exact name first.
     */
    fun geocode(address: String, city: String?): List<JsonObject> =
        pois.filter { p ->
            val name = p.str("name")!!
            (name.contains(address) || fullAddress(p).contains(address) || address.contains(name)) &&
                (city.isNullOrEmpty() || inCity(p, city))
        }.sortedBy { if (it.str("name") == address) 0 else 1 }.map { p ->
            JsonObject().apply {
                addProperty("formatted_address", fullAddress(p))
                addProperty("province", p.str("pname"))
                addProperty("city", p.str("cityname"))
                addProperty("citycode", p.str("citycode"))
                addProperty("district", p.str("adname"))
                addProperty("adcode", p.str("adcode"))
                addProperty("location", p.str("location"))
            }
        }

    private fun matches(p: JsonObject, keywords: String, types: String?): Boolean {
        val words = keywords.split('|', ' ').filter { it.isNotBlank() }
        val kinds = types?.split('|')?.filter { it.isNotBlank() } ?: emptyList()
        val text = p.str("name") + " " + p.str("address") + " " + p.str("type")
        return (words.isEmpty() || words.any { text.contains(it) }) && (kinds.isEmpty() || kinds.any { p.str("type")!!.contains(it) })
    }

    /** [city] is the place's city name (with or without 市), its city code, or an adcode of it or its province. */
    private fun inCity(p: JsonObject, city: String): Boolean =
        p.str("cityname")!!.startsWith(city.removeSuffix("市")) || p.str("citycode") == city ||
            p.str("adcode")!!.startsWith(city.trimEnd('0'))

    private fun fullAddress(p: JsonObject): String = p.str("cityname") + p.str("adname") + p.str("address")

    /** Great-circle distance in metres from the point to a "longitude,latitude" location. */
    private fun metres(lat: Double, lng: Double, location: String): Double {
        val (lng2, lat2) = location.split(',').map { it.trim().toDouble() }
        val dLat = Math.toRadians(lat2 - lat)
        val dLng = Math.toRadians(lng2 - lng)
        val h = Math.sin(dLat / 2).let { it * it } +
            Math.cos(Math.toRadians(lat)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2).let { it * it }
        return 2 * 6378137.0 * Math.asin(Math.min(1.0, Math.sqrt(h)))
    }
}
