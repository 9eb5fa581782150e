package com.seldevex.app.galvedex

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ProgressBar
import com.seldevex.v.R

// Written from their caller (FragmentTravelNoteHome): the views the travel-note list shows in place
// of notes, when there are none and while they load.

/** The empty state of the travel-note list. */
class TravelNotePlaceHolderView(context: Context) : FrameLayout(context) {
    init {
        LayoutInflater.from(context).inflate(R.layout.default_empty_layout, this, true)
    }
}

/** A centred progress spinner shown while the travel notes load. */
class LoadingPlaceHolderView(context: Context) : FrameLayout(context) {
    init {
        addView(ProgressBar(context), LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    }
}
