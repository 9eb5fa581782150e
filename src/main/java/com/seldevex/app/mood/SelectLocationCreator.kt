/*
 * Rebuilds SelectLocation values from a Parcel as three strings, two doubles and a final string,
 * read strictly in sequence.
 */
package com.seldevex.app.mood

import android.os.Parcel
import android.os.Parcelable

/** Reads a [SelectLocation] back in the order writeToParcel wrote it. */
class SelectLocationCreator : Parcelable.Creator<SelectLocation> {

    /**
     * Null strings become empty strings, so the text fields of the result are never null.
     */
    override fun createFromParcel(parcel: Parcel): SelectLocation = SelectLocation(
        parcel.readString().orEmpty(),
        parcel.readString().orEmpty(),
        parcel.readString().orEmpty(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readString().orEmpty()
    )

    override fun newArray(size: Int): Array<SelectLocation?> = arrayOfNulls(size)
}
