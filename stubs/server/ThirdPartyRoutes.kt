/*
 * Part of the stand-in for the app's own server (see Main.kt): the third-party web calls the app makes by full URL,
 * answered at the same paths from the shipped data files: AMap weather (v3/weather/weatherInfo), place search
 * (v3/place/text, v3/place/around) and geocoding (v3/geocode/geo), also asked by the AMap search stand-in
 * (stubs/com/amap/api/services), the 12306 train search (search/v1/train/search) and train stations (otn/queryTrainInfo/query),
 * pullword word splitting (get.php); the places' photos (photos/..., see [ThirdPartyRoutes.photo]).
 */
package stubs.server

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.sun.net.httpserver.HttpExchange
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.time.LocalDate
import javax.imageio.ImageIO

class ThirdPartyRoutes {
    fun register(routes: MutableMap<String, (Call) -> JsonElement>) {
        routes["v3/weather/weatherInfo"] = { c -> weather(c.string("city")) }
        routes["v3/place/text"] = { c -> places(c) }
        routes["v3/place/around"] = { c -> placesAround(c) }
        routes["v3/geocode/geo"] = { c -> amapAnswer("geocodes", Data.geocode(c.string("address"), c.param("city"))) }
        routes["search/v1/train/search"] = { c -> trainSearch(c.string("keyword"), c.string("date")) }
        routes["otn/queryTrainInfo/query"] = { c ->
            trainInfo(c.string("leftTicketDTO.train_no"), c.string("leftTicketDTO.train_date"))
        }
        routes["get.php"] = { c ->
            pullword(c.string("source"), c.param("param1")?.toDoubleOrNull() ?: 0.0, c.param("param2") == "1")
        }
    }

    /** AMap's answer (BaseResponse): status 1 with the city's forecast, or status 0 for an unknown city. */
    private fun weather(city: String): JsonObject {
        val c = Data.weatherCity(city)
        return JsonObject().apply {
            addProperty("status", if (c == null) 0 else 1)
            addProperty("count", if (c == null) 0 else 1)
            addProperty("info", if (c == null) "INVALID_PARAMS" else "OK")
            addProperty("infocode", if (c == null) 20000 else 10000)
            // A refused query (a city it doesn't know) carries no forecasts, as the service answers it.
            if (c != null) add("forecasts", JsonArray().apply { add(Data.forecast(c, LocalDate.now())) })
        }
    }

    /**
     * AMap's place search: status "1" with the page of the places matching the keywords or types (and the city, with
     * citylimit=1); status "0" when neither keywords nor types are given.
     */
    private fun places(c: Call): JsonObject {
        val keywords = c.param("keywords") ?: ""
        if (keywords.isBlank() && c.param("types").isNullOrBlank()) return JsonObject().apply {
            addProperty("status", "0")
            addProperty("info", "MISSING_REQUIRED_PARAMS")
            addProperty("infocode", "20001")
        }
        val found = Data.searchPois(keywords, c.param("types"), c.param("city"), c.param("citylimit") == "1" || c.param("citylimit") == "true")
        return amapAnswer("pois", page(found, c), found.size)
    }

    /** AMap's search around a point ("longitude,latitude"): the page of the matching places within the radius, nearest first. */
    private fun placesAround(c: Call): JsonObject {
        val (lng, lat) = c.string("location").split(',').map { it.trim().toDouble() }
        val radius = c.param("radius")?.toIntOrNull() ?: 3000
        val found = Data.poisAround(lng, lat, radius, c.param("keywords") ?: "", c.param("types"))
        return amapAnswer("pois", page(found, c), found.size)
    }

    /**
     * The "page" (1-based) of "offset" places (20 unless given), each photo's address (in the data relative to this
     * server, which answers it with [photo]) made whole with the address the call came to.
     */
    private fun page(found: List<JsonObject>, c: Call): List<JsonObject> {
        val size = c.param("offset")?.toIntOrNull()?.coerceAtLeast(1) ?: 20
        val page = c.param("page")?.toIntOrNull()?.coerceAtLeast(1) ?: 1
        return found.drop((page - 1) * size).take(size).onEach { p ->
            p.getAsJsonArray("photos")?.forEach { it.asJsonObject.addProperty("url", "http://${c.header("Host")}/${it.asJsonObject.str("url")}") }
        }
    }

    /** A place's photo at its path in the places data: a plain placeholder, one solid colour for each photo; 404 for other paths. */
    fun photo(exchange: HttpExchange) = exchange.use {
        val path = exchange.requestURI.path.trimStart('/')
        if (path !in Data.photos) return@use exchange.sendResponseHeaders(404, -1)
        val image = BufferedImage(160, 120, BufferedImage.TYPE_INT_RGB)
        val colour = Color.HSBtoRGB((path.hashCode() and 0xff) / 256f, 0.5f, 0.8f)
        for (x in 0 until image.width) for (y in 0 until image.height) image.setRGB(x, y, colour)
        val bytes = ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
        exchange.responseHeaders.set("Content-Type", "image/png")
        exchange.sendResponseHeaders(200, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    /** AMap's answer: status "1" with the [list] under [key], of [count] found in all. */
    private fun amapAnswer(key: String, list: List<JsonObject>, count: Int = list.size): JsonObject = JsonObject().apply {
        addProperty("status", "1")
        addProperty("count", count.toString())
        addProperty("info", "OK")
        addProperty("infocode", "10000")
        add(key, JsonArray().apply { list.forEach { add(it) } })
    }

    /** AppTrainNoResponse: the trains whose code starts with the keyword. */
    private fun trainSearch(keyword: String, date: String): JsonObject = JsonObject().apply {
        val list = Data.trainNumbers(keyword, date)
        addProperty("errorMsg", if (list.isEmpty()) "无此车次" else "")
        add("data", JsonArray().apply { list.forEach { add(it) } })
    }

    /** AppTrainInfoResponse: the stations of a train on a date. */
    private fun trainInfo(trainNo: String, date: String): JsonObject = JsonObject().apply {
        val stations = Data.trainStations(trainNo, date)
        addProperty("httpstatus", 200)
        add("data", JsonObject().apply { add("data", stations ?: JsonArray()) })
    }

    /**
     * Pullword: the words of the text found in the word list (longest first at each place) and runs of letters or
     * digits, each once, with its weight ("t", "p"), those under [threshold] left out.
     */
    private fun pullword(source: String, threshold: Double, debug: Boolean): JsonArray {
        val words = Data.words
        val longest = words.keys.maxOfOrNull { it.length } ?: 1
        val found = LinkedHashMap<String, Double>()
        var i = 0
        while (i < source.length) {
            val ch = source[i]
            if (ch.isLetterOrDigit() && ch.code < 128) {
                var j = i
                while (j < source.length && source[j].isLetterOrDigit() && source[j].code < 128) j++
                if (j - i > 1) found.putIfAbsent(source.substring(i, j), 1.0)
                i = j
                continue
            }
            var matched = 0
            for (len in minOf(longest, source.length - i) downTo 2) {
                val w = source.substring(i, i + len)
                val p = words[w] ?: continue
                found.putIfAbsent(w, p)
                matched = len
                break
            }
            i += if (matched > 0) matched else 1
        }
        return JsonArray().apply {
            for ((w, p) in found) if (p >= threshold) add(JsonObject().apply {
                addProperty("t", w)
                if (debug) addProperty("p", p)
            })
        }
    }
}
