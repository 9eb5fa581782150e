/*
 * Holds a heading's text and level and parcels them in that order, writing the text through
 * TextUtils so parcelable spans on styled text survive.
 */
package com.seldevex.app.export.markdown

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import app.parcel.MultiParcelCreator

data class Heading(val text: CharSequence, val level: Int) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        TextUtils.writeToParcel(text, dest, flags)
        dest.writeInt(level)
    }

    companion object {
        @JvmField
        val CREATOR = MultiParcelCreator(16)
    }
}
