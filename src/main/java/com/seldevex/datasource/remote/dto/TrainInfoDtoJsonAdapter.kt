/*
 * Converts between a JSON object with eight snake_case string keys and a TrainInfoDto. fromJson
 * reads the object in one pass, matches each key to an index in the options table, and keeps the
 * value in a local. Only after the closing brace does it check that all eight keys were seen, and
 * then it builds the DTO. toJson writes the same eight keys back in the same fixed order, using
 * the one String adapter taken from Moshi at construction.
 */
package com.seldevex.datasource.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TrainInfoDtoJsonAdapter(moshi: Moshi) : JsonAdapter<TrainInfoDto>() {
    /**
     * The key order here sets the indices that selectName returns, so when branches 0 to 7 must
     * stay in step with it; for example, station_name is index 5.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "arrive_day_diff",
        "arrive_day_str",
        "arrive_time",
        "running_time",
        "start_time",
        "station_name",
        "station_no",
        "station_train_code",
    )

    /**
     * All eight properties are strings, so this one adapter serves them all; the name passed is
     * only the first property's and is used by Moshi in lookup error messages.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "arriveDayDiff",
    )

    /**
     * Capacity 34 is exactly the label's length: 21 characters for the prefix with its opening
     * parenthesis, 12 for the class name and 1 for the closing one.
     */
    override fun toString(): String = buildString(34) { append("GeneratedJsonAdapter(TrainInfoDto)") }

    override fun fromJson(reader: JsonReader): TrainInfoDto {
        reader.beginObject()
        var arriveDayDiff: String? = null
        var arriveDayStr: String? = null
        var arriveTime: String? = null
        var runningTime: String? = null
        var startTime: String? = null
        var stationName: String? = null
        var stationNo: String? = null
        var stationTainCode: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null fails at once through unexpectedNull, naming both the
                    // property and the JSON key, rather than counting as absent; a repeated key
                    // just overwrites the earlier value.
                    arriveDayDiff = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("arriveDayDiff", "arrive_day_diff", reader)
                }
                1 -> {
                    arriveDayStr = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("arriveDayStr", "arrive_day_str", reader)
                }
                2 -> {
                    arriveTime = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("arriveTime", "arrive_time", reader)
                }
                3 -> {
                    runningTime = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("runningTime", "running_time", reader)
                }
                4 -> {
                    startTime = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("startTime", "start_time", reader)
                }
                5 -> {
                    stationName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("stationName", "station_name", reader)
                }
                6 -> {
                    stationNo = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("stationNo", "station_no", reader)
                }
                7 -> {
                    stationTainCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("stationTainCode", "station_train_code", reader)
                }
                -1 -> {
                    // A key missing from the options table, such as an extra field in the
                    // response, has its name and value consumed together so the loop can go on.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Presence is checked only after endObject, so the whole object is read first, and the
        // first absent key in this order is the one reported; a body lacking both arrive_time and
        // start_time fails on arrive_time.
        arriveDayDiff = arriveDayDiff ?: throw Util.missingProperty("arriveDayDiff", "arrive_day_diff", reader)
        arriveDayStr = arriveDayStr ?: throw Util.missingProperty("arriveDayStr", "arrive_day_str", reader)
        arriveTime = arriveTime ?: throw Util.missingProperty("arriveTime", "arrive_time", reader)
        runningTime = runningTime ?: throw Util.missingProperty("runningTime", "running_time", reader)
        startTime = startTime ?: throw Util.missingProperty("startTime", "start_time", reader)
        stationName = stationName ?: throw Util.missingProperty("stationName", "station_name", reader)
        stationNo = stationNo ?: throw Util.missingProperty("stationNo", "station_no", reader)
        stationTainCode = stationTainCode ?: throw Util.missingProperty("stationTainCode", "station_train_code", reader)
        return TrainInfoDto(
            arriveDayDiff = arriveDayDiff,
            arriveDayStr = arriveDayStr,
            arriveTime = arriveTime,
            runningTime = runningTime,
            startTime = startTime,
            stationName = stationName,
            stationNo = stationNo,
            stationTainCode = stationTainCode,
        )
    }

    /**
     * Passing null throws instead of writing a JSON null, so callers that may hold null must wrap
     * this adapter with nullSafe(), as the message says.
     */
    override fun toJson(writer: JsonWriter, trainInfoDto: TrainInfoDto?) {
        @Suppress("NAME_SHADOWING")
        val trainInfoDto = trainInfoDto ?: throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("arrive_day_diff")
        stringAdapter.toJson(writer, trainInfoDto.arriveDayDiff)
        writer.name("arrive_day_str")
        stringAdapter.toJson(writer, trainInfoDto.arriveDayStr)
        writer.name("arrive_time")
        stringAdapter.toJson(writer, trainInfoDto.arriveTime)
        writer.name("running_time")
        stringAdapter.toJson(writer, trainInfoDto.runningTime)
        writer.name("start_time")
        stringAdapter.toJson(writer, trainInfoDto.startTime)
        writer.name("station_name")
        stringAdapter.toJson(writer, trainInfoDto.stationName)
        writer.name("station_no")
        stringAdapter.toJson(writer, trainInfoDto.stationNo)
        writer.name("station_train_code")
        stringAdapter.toJson(writer, trainInfoDto.stationTainCode)
        writer.endObject()
    }
}
