/*
 * Models one user record read from JSON by a Moshi-generated adapter, with each property bound to
 * a snake_case key, and lets it pass through an Android Parcel. Every field is non-null, so a
 * missing key makes decoding fail.
 */
package com.seldevex.app.export

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.export.ui.YQUserInfoCreator
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class YQUserInfo(
    @Json(name = "avatar_url")
    val avatarUrl: String,
    @Json(name = "created_at")
    val createdAt: String,
    @Json(name = "id")
    val id: Int,
    @Json(name = "login")
    val login: String,
    @Json(name = "name")
    val name: String,
    @Json(name = "type")
    val type: String,
    @Json(name = "updated_at")
    val updatedAt: String
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * A Parcel stores no field names, so the creator has to read the values back in this exact
     * order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(avatarUrl)
        dest.writeString(createdAt)
        dest.writeInt(id)
        dest.writeString(login)
        dest.writeString(name)
        dest.writeString(type)
        dest.writeString(updatedAt)
    }

    companion object {

        @JvmField
        val CREATOR = YQUserInfoCreator()
    }
}
