/*
 * Rebuilds a MoodDiaryEditScreenPage from the one long its writeToParcel writes; the constructor
 * derives the route name from it.
 */
package com.seldevex.app.mood.screen

import android.os.Parcel
import android.os.Parcelable

class MoodDiaryEditScreenPageCreator : Parcelable.Creator<Route.MoodDiaryEditScreenPage> {
    override fun createFromParcel(parcel: Parcel) = Route.MoodDiaryEditScreenPage(time = parcel.readLong())
    override fun newArray(size: Int) = arrayOfNulls<Route.MoodDiaryEditScreenPage?>(size)
}
