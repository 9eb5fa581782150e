/*
 * Describes an image by its size, caption text and url, and parcels them as text, url, width,
 * height, an order the creator's reader must follow.
 */
package com.seldevex.app.export.markdown

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import app.parcel.MultiParcelCreator

data class Images(
    var width: Int,
    var height: Int,
    var text: CharSequence,
    var url: String
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    // Hash and string forms list the fields as text, url, width, height
    override fun hashCode(): Int {
        // Example: text "a", url "b", width 1 and height 2 give ((97*31+98)*31+1)*31+2 = 2983938.
        // All four fields are var, so editing one changes the hash.
        var result = text.hashCode()
        result = result * 31 + url.hashCode()
        result = result * 31 + width.hashCode()
        result = result * 31 + height.hashCode()
        return result
    }

    override fun toString(): String {
        return "Images(text=$text, url=$url, width=$width, height=$height)"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        TextUtils.writeToParcel(text, dest, flags)
        dest.writeString(url)
        dest.writeInt(width)
        dest.writeInt(height)
    }

    companion object {
        @JvmField
        val CREATOR = MultiParcelCreator(17)
    }
}
