/*
 * Converts AppTrainInfoListResponse to and from a JSON object whose only known key is "data",
 * which holds a list of TrainInfoDto read by a nested list adapter. fromJson records in a bit mask
 * whether "data" was seen. When it was, the primary constructor is called directly. Otherwise the
 * Kotlin synthetic defaults constructor is found once by reflection, cached in constructorRef and
 * called with the mask so the property's default applies. toJson always writes the single "data"
 * key.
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

class AppTrainInfoListResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AppTrainInfoListResponse>() {

    /**
     * selectName returns 0 for "data" and -1 for any other key.
     */
    private val options: Options = Options.of("data")
    private val nullableListOfNullableTrainInfoDtoAdapter:
        JsonAdapter<List<TrainInfoDto>?> =
        moshi.adapter<List<TrainInfoDto>?>(
            Types.newParameterizedType(List::class.java, TrainInfoDto::class.java),
            emptySet(),
            "data"
        )

    /**
     * Filled on the first parse that lacks "data"; concurrent first calls may each look it up, and
     * each stores the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<AppTrainInfoListResponse>? = null

    override fun fromJson(reader: JsonReader): AppTrainInfoListResponse {
        var trainInfoList: List<TrainInfoDto>? = null
        // Bit 0 set means the list parameter takes its default; clearing it gives -2. Example: {}
        // leaves -1 and reaches the synthetic constructor, while {"data": null} gives -2 and
        // passes null directly.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            val index = reader.selectName(options)
            if (index == -1) {
                reader.skipName()
                reader.skipValue()
                continue
            }
            if (index != 0) {
                continue
            }
            // A repeated "data" key overwrites the earlier list, and a JSON null is kept as null.
            trainInfoList = nullableListOfNullableTrainInfoDtoAdapter.fromJson(reader)
            mask = -2
        }
        reader.endObject()

        if (mask == -2) {
            return AppTrainInfoListResponse(trainInfoList)
        }

        // Default values are applied through the synthetic constructor.
        var localCtor = constructorRef
        if (localCtor == null) {
            localCtor = AppTrainInfoListResponse::class.java.getDeclaredConstructor(
                List::class.java,
                Int::class.javaPrimitiveType!!,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            )
            constructorRef = localCtor
        }
        // Arguments are the list, the mask that tells which defaults to apply, and null for the
        // marker parameter.
        return localCtor.newInstance(trainInfoList, mask, null)
    }

    override fun toJson(writer: JsonWriter, value: AppTrainInfoListResponse?) {
        val instance = value ?: throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values."
        )
        writer.beginObject()
        writer.name("data")
        nullableListOfNullableTrainInfoDtoAdapter.toJson(writer, instance.trainInfoList)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(AppTrainInfoListResponse)"
    }
}
