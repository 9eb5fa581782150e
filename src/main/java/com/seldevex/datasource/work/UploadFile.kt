/*
 * Holds one file to upload as an id, a uri and a local path, and makes it Parcelable so it can be
 * passed between Android components.
 */
package com.seldevex.datasource.work

import android.os.Parcel
import android.os.Parcelable

data class UploadFile(val id: Int, val uri: String, val path: String) : Parcelable {
    /**
     * Reads fields in the same order writeToParcel writes them; a null string read from the parcel
     * becomes an empty string.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString().orEmpty(),
        parcel.readString().orEmpty()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(uri)
        dest.writeString(path)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<UploadFile> {
            override fun createFromParcel(parcel: Parcel): UploadFile {
                return UploadFile(parcel)
            }

            override fun newArray(size: Int): Array<UploadFile?> {
                return arrayOfNulls(size)
            }
        }
    }
}
