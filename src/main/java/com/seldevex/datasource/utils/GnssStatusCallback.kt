/*
 * Runs the supplied action, with no arguments, each time GNSS status reports a start, after the
 * base handler runs.
 */
package com.seldevex.datasource.utils

import androidx.core.location.GnssStatusCompat
import app.mood.ui.PostContentAction

class GnssStatusCallback(val callback: PostContentAction) : GnssStatusCompat.Callback() {
    override fun onStarted() {
        super.onStarted()
        callback.invoke()
    }
}
