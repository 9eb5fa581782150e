/*
 * Parcelable navigation routes: each subclass fixes its route name and writes only its own fields,
 * which a matching Creator reads back in the same order.
 */
package com.seldevex.app.mood.screen

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.compose.runtime.Immutable

@Keep
@Immutable
sealed class Route(
    val name: String, open val time: Long, open val bundle: Bundle? = null
) : Parcelable {

    data class MoodMarkDetailsScreenPage(
        override val time: Long
    ) : Route("diary/mark/details", time) {

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeLong(time)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<MoodMarkDetailsScreenPage> = MoodMarkDetailsScreenPageCreator()
        }
    }

    /**
     * Overrides bundle while passing only name and time to the base constructor, so the base
     * bundle stays null and the override supplies the value.
     */
    data class MoodDiaryDetailsScreenPage(
        override val time: Long, override val bundle: Bundle?
    ) : Route("diary/note/details", time) {

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeLong(time)
            dest.writeBundle(bundle)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<MoodDiaryDetailsScreenPage> = MoodDiaryDetailsScreenPageCreator()
        }
    }

    /**
     * The name embeds the time, so each distinct time gives a different destination string, for
     * example time 42 gives "diary/note/edit/42".
     */
    data class MoodDiaryEditScreenPage(
        override val time: Long
    ) : Route(
        name = "diary/note/edit/{time}".replace("{time}", "$time"),
        time = time
    ) {

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeLong(time)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<MoodDiaryEditScreenPage> = MoodDiaryEditScreenPageCreator()
        }
    }

}
