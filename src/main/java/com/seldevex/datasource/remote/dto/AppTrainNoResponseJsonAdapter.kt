/*
 * Reads and writes AppTrainNoResponse as a JSON object with a required "errorMsg" string and an
 * optional "data" array of TrainNoDto. fromJson collects both values in one pass and skips unknown
 * keys. It builds the result with the primary constructor when "data" appeared, or with the
 * synthetic defaults constructor, cached in constructorRef after a single reflective lookup, when
 * it did not. A missing "errorMsg" fails either way. toJson writes both keys in a fixed order.
 */
package com.seldevex.datasource.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import com.squareup.moshi.JsonReader.Options

class AppTrainNoResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AppTrainNoResponse>() {

    /**
     * selectName maps "errorMsg" to 0, "data" to 1 and any other key to -1.
     */
    private val options: Options = Options.of("errorMsg", "data")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(String::class.java, emptySet(), "errorMsg")
    private val nullableListOfNullableTrainNoDtoAdapter:
        JsonAdapter<List<TrainNoDto>?> =
        moshi.adapter<List<TrainNoDto>?>(
            Types.newParameterizedType(List::class.java, TrainNoDto::class.java),
            emptySet(),
            "data"
        )

    /**
     * Set lazily the first time a payload without "data" arrives, then reused by later parses.
     */
    @Volatile
    private var constructorRef: Constructor<AppTrainNoResponse>? = null

    override fun fromJson(reader: JsonReader): AppTrainNoResponse {
        var errorMsg: String? = null
        var trainNoList: List<TrainNoDto>? = null
        // Clearing bit 1 (-1 to -3) marks trainNoList as supplied. errorMsg has no default, so its
        // bit is never consulted.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            val index = reader.selectName(options)
            when (index) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for "errorMsg" throws at once; if the key repeats, the last
                    // string wins.
                    val value = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "errorMsg",
                        "errorMsg",
                        reader
                    )
                    errorMsg = value
                }
                1 -> {
                    // Example: {"errorMsg":"x","data":null} clears the bit and passes null as
                    // given.
                    trainNoList = nullableListOfNullableTrainNoDtoAdapter.fromJson(reader)
                    mask = -3
                }
            }
        }
        reader.endObject()

        val localErrorMsg = errorMsg
        // Example: {"errorMsg":"x","data":[]} returns here, while {"errorMsg":"x"} falls through
        // with mask -1.
        if (mask == -3) {
            if (localErrorMsg == null) {
                throw Util.missingProperty("errorMsg", "errorMsg", reader)
            }
            return AppTrainNoResponse(localErrorMsg, trainNoList)
        }

        // Default values are applied through the synthetic constructor.
        var localCtor = constructorRef
        if (localCtor == null) {
            // The lookup matches the synthetic signature: String, List, the mask int and the
            // marker.
            localCtor = AppTrainNoResponse::class.java.getDeclaredConstructor(
                String::class.java,
                List::class.java,
                Int::class.javaPrimitiveType!!,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            )
            constructorRef = localCtor
        }

        // A payload lacking "errorMsg" reaches this check only after the constructor has been
        // resolved and cached.
        val errorValue = localErrorMsg ?: throw Util.missingProperty(
            "errorMsg",
            "errorMsg",
            reader
        )
        return localCtor.newInstance(errorValue, trainNoList, mask, null)
    }

    override fun toJson(writer: JsonWriter, value: AppTrainNoResponse?) {
        val instance = value ?: throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values."
        )
        // Writes "errorMsg" then "data", passing a null list on to the list adapter.
        writer.beginObject()
        writer.name("errorMsg")
        stringAdapter.toJson(writer, instance.errorMsg)
        writer.name("data")
        nullableListOfNullableTrainNoDtoAdapter.toJson(writer, instance.trainNoList)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(AppTrainNoResponse)"
    }
}
