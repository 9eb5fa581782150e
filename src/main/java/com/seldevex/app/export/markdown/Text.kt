/*
 * Pairs a text run with a space string and parcels the text first, through TextUtils so parcelable
 * spans are kept, then the space.
 */
package com.seldevex.app.export.markdown

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import app.parcel.MultiParcelCreator

data class Text(val space: String, val text: CharSequence) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    // Hash and string forms list text before space
    override fun hashCode(): Int {
        // Example: text "ab" and space " " give 3105*31+32 = 96287.
        return text.hashCode() * 31 + space.hashCode()
    }

    override fun toString(): String {
        return "Text(text=$text, space=$space)"
    }

    /**
     * The creator's reads must follow this order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        TextUtils.writeToParcel(text, dest, flags)
        dest.writeString(space)
    }

    companion object {
        @JvmField
        val CREATOR = MultiParcelCreator(19)
    }
}
