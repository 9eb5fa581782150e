// Stand-in for LubanKt (com.forjrking:lubankt), which the registry does not serve: its checker object,
// of which the app calls the logger.
package com.forjrking.lubankt

import android.util.Log

object Checker {
    private const val TAG = "Luban"

    /** Writes a debug line to the log. */
    fun logger(msg: String) {
        Log.d(TAG, msg)
    }
}
