/*
 * Holds a line-break token whose text is parcelled as a single string.
 */
package com.seldevex.app.export.markdown

import android.os.Parcel
import android.os.Parcelable
import app.parcel.MultiParcelCreator

data class Newline(val text: String) : Parcelable {

    /**
     * The no-argument form fills in a single line feed.
     */
    constructor() : this("\n")

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(text)
    }

    companion object {
        @JvmField
        val CREATOR = MultiParcelCreator(18)
    }
}
