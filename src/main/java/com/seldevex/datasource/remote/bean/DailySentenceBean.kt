/*
 * Moshi-parsed daily sentence, mapping the JSON key hitokoto to content, that can travel as a
 * Parcel.
 */
package com.seldevex.datasource.remote.bean

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.seldevex.datasource.remote.bean.DailySentenceCreator

data class DailySentenceBean(
    @Json(name = "hitokoto") val content: String?,
    @Json(name = "note") val note: String?
) : Parcelable {

    /**
     * Writes content and then note, either of which may be null; reading must keep this order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(content)
        parcel.writeString(note)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = DailySentenceCreator()
    }
}
