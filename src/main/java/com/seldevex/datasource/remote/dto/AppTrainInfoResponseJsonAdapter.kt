/*
 * Reads and writes AppTrainInfoResponse as a JSON object with a required "httpstatus" integer and
 * an optional "data" object, which is handed to the AppTrainInfoListResponse adapter. fromJson
 * gathers both values in one pass and skips unknown keys. It then calls the primary constructor
 * when "data" was present, or the cached synthetic defaults constructor when it was not. A missing
 * "httpstatus" fails on both paths. toJson writes both keys in a fixed order.
 */
package com.seldevex.datasource.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import com.squareup.moshi.JsonReader.Options

class AppTrainInfoResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AppTrainInfoResponse>() {

    /**
     * selectName returns 0 for "httpstatus", 1 for "data" and -1 otherwise.
     */
    private val options: Options = Options.of("httpstatus", "data")
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter<Int>(Int::class.javaPrimitiveType!!, emptySet(), "httpstatus")
    private val nullableAppTrainInfoListResponseAdapter:
        JsonAdapter<AppTrainInfoListResponse?> =
        moshi.adapter<AppTrainInfoListResponse?>(
            AppTrainInfoListResponse::class.java,
            emptySet(),
            "data"
        )

    @Volatile
    private var constructorRef: Constructor<AppTrainInfoResponse>? = null

    override fun fromJson(reader: JsonReader): AppTrainInfoResponse {
        var httpStatus: Int? = null
        var listResponse: AppTrainInfoListResponse? = null
        // Only bit 1, for listResponse, is ever cleared, so -1 becomes -3. Bit 0 stays set, but
        // httpStatus has no default, so the synthetic constructor uses the value passed for it.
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
                    // A JSON null for "httpstatus" fails here instead of counting as absent; a
                    // repeated key keeps the last value.
                    val value = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "httpstatus",
                        "httpstatus",
                        reader
                    )
                    httpStatus = value
                }
                1 -> {
                    // An explicit JSON null still clears the bit, so null is passed as given
                    // instead of through the default.
                    listResponse = nullableAppTrainInfoListResponseAdapter.fromJson(reader)
                    mask = -3
                }
            }
        }
        reader.endObject()

        val localHttpStatus = httpStatus
        // Example: {"httpstatus":200,"data":{}} takes this path, while {"httpstatus":200} falls
        // through with mask -1.
        if (mask == -3) {
            if (localHttpStatus == null) {
                throw Util.missingProperty("httpstatus", "httpstatus", reader)
            }
            return AppTrainInfoResponse(localHttpStatus, listResponse)
        }

        // Default values are applied through the synthetic constructor.
        var localCtor = constructorRef
        // The parameter types are the two properties, the mask int and the marker type, in that
        // order.
        if (localCtor == null) {
            localCtor = AppTrainInfoResponse::class.java.getDeclaredConstructor(
                Int::class.javaPrimitiveType!!,
                AppTrainInfoListResponse::class.java,
                Int::class.javaPrimitiveType!!,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            )
            constructorRef = localCtor
        }

        // Without "httpstatus", this path throws the same missing-property error as the direct
        // path, but only after the constructor lookup.
        val statusValue = localHttpStatus ?: throw Util.missingProperty(
            "httpstatus",
            "httpstatus",
            reader
        )
        return localCtor.newInstance(statusValue, listResponse, mask, null)
    }

    override fun toJson(writer: JsonWriter, value: AppTrainInfoResponse?) {
        val instance = value ?: throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values."
        )
        // Writes "httpstatus" then "data"; a null listResponse is still handed to the nested
        // adapter.
        writer.beginObject()
        writer.name("httpstatus")
        intAdapter.toJson(writer, instance.httpStatus)
        writer.name("data")
        nullableAppTrainInfoListResponseAdapter.toJson(writer, instance.listResponse)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(AppTrainInfoResponse)"
    }
}
