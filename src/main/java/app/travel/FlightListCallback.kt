/*
 * Turns a JSON-encoded HTML string, as a WebView script result arrives, into flight entries for
 * one date and hands them to the callback. The value is unquoted by a lenient JsonReader, parsed
 * with jsoup, and each .list-item element becomes a FlightInfo.
 */
package app.travel

import com.blankj.utilcode.util.LogUtils

import android.util.JsonReader
import android.util.JsonToken
import android.webkit.ValueCallback
import java.io.IOException
import java.io.StringReader

/**
 * 返回HTML -> 解析出航班列表信息
 */
class FlightListCallback(
    notifyChanged: FlightInfoLoader,
    val date: String,
    val callback: (List<FlightInfo>) -> Unit,
) :
    ValueCallback<String> {

    override fun onReceiveValue(value: String) {
        LogUtils.e("============complete========")
        val r = JsonReader(StringReader(value))
        r.isLenient = true
        var plainHTML = ""
        try {
            // Any non-string token, such as a JSON null, leaves the HTML empty, so the callback
            // receives an empty list.
            if (r.peek() == JsonToken.STRING) {
                plainHTML = r.nextString() ?: ""
            }
        } catch (e: IOException) {
            // 读取失败时按空内容解析
        } finally {
            r.close()
        }

        val treeBuilder = org.jsoup.parser.Parser.htmlParser()
        val document = treeBuilder.parseInput(StringReader(plainHTML), "")
        val list = document.select(".list-item").map {
            val startTime = it.select(".flightInfo__time").firstOrNull()?.text() ?: ""
            // Elements.text() joins every match with spaces, unlike the departure fields that take
            // only the first match.
            val endTime = it.select(".flightInfo__time--arrive").text() ?: ""
            val startPlace =
                it.select(".flightInfo__airportInfo__airport").firstOrNull()?.text() ?: ""
            val endPlace =
                it.select(".flightInfo__airportInfo--arrive .flightInfo__airportInfo__airport")
                    .text() ?: ""
            FlightInfo(
                startTime = startTime,
                endTime = endTime,
                date = date,
                startPlace = startPlace,
                endPlace = endPlace
            )
        }.toSet()
        // toSet keeps first-seen order and drops entries equal in all fields, since the
        // coordinates are still null here.
        callback.invoke(list.toList())
    }
}
