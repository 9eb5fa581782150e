/*
 * Pairs a mutable video url with caption text and parcels the text first, then the url. As a plain
 * class it compares by identity, not by its fields.
 */
package com.seldevex.app.export.markdown

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import app.parcel.MultiParcelCreator

class Video(var url: String, val text: CharSequence) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        TextUtils.writeToParcel(text, dest, flags)
        dest.writeString(url)
    }

    companion object {
        @JvmField
        val CREATOR = MultiParcelCreator(20)
    }
}
