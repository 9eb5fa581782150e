/*
 * Rebuilds a MoodMarkDetailsScreenPage from the one long its writeToParcel writes, passed
 * positionally as its time.
 */
package com.seldevex.app.mood.screen

import android.os.Parcel
import android.os.Parcelable

class MoodMarkDetailsScreenPageCreator : Parcelable.Creator<Route.MoodMarkDetailsScreenPage> {
    override fun createFromParcel(parcel: Parcel) = Route.MoodMarkDetailsScreenPage(parcel.readLong())
    override fun newArray(size: Int) = arrayOfNulls<Route.MoodMarkDetailsScreenPage?>(size)
}
