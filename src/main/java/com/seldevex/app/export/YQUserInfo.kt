package com.seldevex.app.export

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.export.ui.YQUserInfoCreator
import h3.o_2
import h3.r_2

/**
 * Field order in writeToParcel matches the constructor, so the creator must read the seven values
 * back in exactly this order.
 */
@Keep
@r_2(generateAdapter = true)
data class YQUserInfo(
    @o_2(name = "avatar_url")
    val avatarUrl: String,
    @o_2(name = "created_at")
    val createdAt: String,
    @o_2(name = "id")
    val id: Int,
    @o_2(name = "login")
    val login: String,
    @o_2(name = "name")
    val name: String,
    @o_2(name = "type")
    val type: String,
    @o_2(name = "updated_at")
    val updatedAt: String
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(avatarUrl)
        dest.writeString(createdAt)
        // id is the only Int and goes between the strings, so moving it shifts every later read.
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
