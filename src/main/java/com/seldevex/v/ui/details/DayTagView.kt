package com.seldevex.v.ui.details

import android.content.Context
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import com.seldevex.v.R

/** A day tag of the trip map's day row (the day chip layout, item_days_of_mapview). */
class DayTagView(context: Context) : FrameLayout(context) {

    init {
        LayoutInflater.from(context).inflate(R.layout.item_days_of_mapview, this, true)
    }

    /** The chip's label, which carries the day and takes the taps. */
    fun headView(): View = ViewCompat.requireViewById<View>(this, R.id.day)
}

/** A marker's payload on the trip map: a tap on its marker runs [callback] with it. */
class MapSceneBean(val callback: (MapSceneBean) -> Unit)

/** Runs [action] on a tap, at most once in [interval] milliseconds. */
fun <T : View> T.click(interval: Long, action: (T) -> Unit) {
    var last = 0L
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        if (now - last >= interval) {
            last = now
            action(this)
        }
    }
}
