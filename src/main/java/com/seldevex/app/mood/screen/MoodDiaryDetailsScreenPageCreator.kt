/*
 * Rebuilds a MoodDiaryDetailsScreenPage from a parcel, reading the time and then the bundle in the
 * order its writeToParcel writes them, with the route class's loader for bundle contents.
 */
package com.seldevex.app.mood.screen

import android.os.Parcel
import android.os.Parcelable

class MoodDiaryDetailsScreenPageCreator : Parcelable.Creator<Route.MoodDiaryDetailsScreenPage> {
    override fun createFromParcel(parcel: Parcel) = Route.MoodDiaryDetailsScreenPage(
        time = parcel.readLong(),
        bundle = parcel.readBundle(Route.MoodDiaryDetailsScreenPage::class.java.classLoader)
    )

    override fun newArray(size: Int) = arrayOfNulls<Route.MoodDiaryDetailsScreenPage?>(size)
}
