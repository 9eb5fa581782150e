/*
 * Converts between a JSON object with six snake_case string keys and a TrainNoDto. fromJson
 * matches each key to an index in the options table and stores the string in a local. After the
 * object closes, it requires every key to have appeared before it calls the constructor. toJson
 * writes the six keys in the same order, and both directions share one String adapter from the
 * Moshi instance passed in.
 */
package com.seldevex.datasource.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TrainNoDtoJsonAdapter(moshi: Moshi) : JsonAdapter<TrainNoDto>() {
    /**
     * selectName returns a key's position in this list, and the when branches 0 to 5 rely on it;
     * for example, to_station yields 3.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "date",
        "from_station",
        "station_train_code",
        "to_station",
        "total_num",
        "train_no",
    )

    /**
     * One adapter is enough because every property is a String; "date" only labels Moshi's error
     * message if the lookup fails.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "date",
    )

    /**
     * 32 matches the label's length: 21 for the prefix with its parenthesis, 10 for the class name
     * and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(32) { append("GeneratedJsonAdapter(TrainNoDto)") }

    override fun fromJson(reader: JsonReader): TrainNoDto {
        reader.beginObject()
        var date: String? = null
        var fromStation: String? = null
        var stationTrainCode: String? = null
        var toStation: String? = null
        var totalNum: String? = null
        var trainNo: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for a known key throws straight away with both names instead of
                    // leaving the local unset; a duplicate key replaces the earlier value.
                    date = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("date", "date", reader)
                }
                1 -> {
                    fromStation = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("fromStation", "from_station", reader)
                }
                2 -> {
                    stationTrainCode = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("stationTrainCode", "station_train_code", reader)
                }
                3 -> {
                    toStation = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("toStation", "to_station", reader)
                }
                4 -> {
                    totalNum = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("totalNum", "total_num", reader)
                }
                5 -> {
                    trainNo = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("trainNo", "train_no", reader)
                }
                -1 -> {
                    // Unrecognised keys are skipped, name and value together, so extra fields in
                    // the input do not stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // These checks run in declaration order after the whole object is consumed; input with
        // only date and train_no is reported as missing from_station, the first absent one.
        date = date ?: throw Util.missingProperty("date", "date", reader)
        fromStation = fromStation ?: throw Util.missingProperty("fromStation", "from_station", reader)
        stationTrainCode = stationTrainCode ?: throw Util.missingProperty("stationTrainCode", "station_train_code", reader)
        toStation = toStation ?: throw Util.missingProperty("toStation", "to_station", reader)
        totalNum = totalNum ?: throw Util.missingProperty("totalNum", "total_num", reader)
        trainNo = trainNo ?: throw Util.missingProperty("trainNo", "train_no", reader)
        return TrainNoDto(
            date = date,
            fromStation = fromStation,
            stationTrainCode = stationTrainCode,
            toStation = toStation,
            totalNum = totalNum,
            trainNo = trainNo,
        )
    }

    /**
     * A null value throws instead of producing JSON null; nullSafe() is needed when null must be
     * written.
     */
    override fun toJson(writer: JsonWriter, trainNoDto: TrainNoDto?) {
        @Suppress("NAME_SHADOWING")
        val trainNoDto = trainNoDto ?: throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values."
        )
        writer.beginObject()
        writer.name("date")
        stringAdapter.toJson(writer, trainNoDto.date)
        writer.name("from_station")
        stringAdapter.toJson(writer, trainNoDto.fromStation)
        writer.name("station_train_code")
        stringAdapter.toJson(writer, trainNoDto.stationTrainCode)
        writer.name("to_station")
        stringAdapter.toJson(writer, trainNoDto.toStation)
        writer.name("total_num")
        stringAdapter.toJson(writer, trainNoDto.totalNum)
        writer.name("train_no")
        stringAdapter.toJson(writer, trainNoDto.trainNo)
        writer.endObject()
    }
}
