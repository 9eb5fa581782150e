/*
 * Holds a user record that Android can pass between components as a Parcelable. writeToParcel
 * flattens the eight fields by type, with no tags, in a fixed order, and CREATOR reads them back
 * in that same order. Adding, removing or reordering a field must change both sides together.
 */
package com.seldevex.datasource.remote.dto

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class UserInfo(
    var name: String,
    var avatar: String = "",
    var level: Int = 0,
    var uid: String = "",
    var endTime: Long = 0,
    val forever: Int = 0,
    val createTime: Long = 0,
    var timeString: String = "",
) : Parcelable {
    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(avatar)
        dest.writeInt(level)
        dest.writeString(uid)
        dest.writeLong(endTime)
        dest.writeInt(forever)
        dest.writeLong(createTime)
        dest.writeString(timeString)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserInfo> = object : Parcelable.Creator<UserInfo> {
            override fun createFromParcel(parcel: Parcel): UserInfo {
                // The !! relies on writeToParcel having written non-null strings; a parcel with
                // null in this slot throws here.
                val name = parcel.readString()!!
                val avatar = parcel.readString()!!
                val level = parcel.readInt()
                val uid = parcel.readString()!!
                val endTime = parcel.readLong()
                val forever = parcel.readInt()
                val createTime = parcel.readLong()
                val timeString = parcel.readString()!!
                return UserInfo(name, avatar, level, uid, endTime, forever, createTime, timeString)
            }

            override fun newArray(size: Int): Array<UserInfo?> = arrayOfNulls(size)
        }
    }
}
