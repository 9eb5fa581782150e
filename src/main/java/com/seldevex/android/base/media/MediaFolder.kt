/*
 * Describes one media folder by name, item count, bucket id and cover, and makes it Parcelable
 * through a hand-written writer plus a creator from MultiParcelCreator.
 */
package com.seldevex.android.base.media

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.parcel.MultiParcelCreator

@Keep
data class MediaFolder(var name: String, var count: Int, var bucketId: Int, var cover: String = "") : Parcelable {

    override fun describeContents() = 0

    /**
     * Folders are equal when name and bucketId match, so count and cover are ignored and a folder
     * with an updated count still equals its older copy.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as MediaFolder

        if (name != other.name) return false
        if (bucketId != other.bucketId) return false

        return true
    }

    /**
     * Hashes only name and bucketId, matching equals; for example, name hash h and bucketId 5 give
     * 31*h+5.
     */
    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + bucketId
        return result
    }

    override fun toString(): String {
        return "MediaFolder(name='$name', count=$count, bucketId=$bucketId, cover=$cover)"
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MediaFolder> = MultiParcelCreator(0) as Parcelable.Creator<MediaFolder>
    }

    /**
     * Writes name, count, bucketId and cover in that order, so whatever reads the parcel through
     * CREATOR must read them in the same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeInt(count)
        dest.writeInt(bucketId)
        dest.writeString(cover)
    }
}
