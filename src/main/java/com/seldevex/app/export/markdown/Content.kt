/*
 * Wraps one plain string for Parcel transport, and its creator is the shared MultiParcelCreator
 * built with its own number, 15.
 */
package com.seldevex.app.export.markdown

import android.os.Parcel
import android.os.Parcelable
import app.parcel.MultiParcelCreator

data class Content(val text: String) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(text)
    }

    companion object {
        @JvmField
        val CREATOR = MultiParcelCreator(15)
    }
}
