package com.seldevex.v.ui.edit

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** These epoch millis as [pattern] (e.g. "HH:mm") in the device's zone; used by the flight form. */
internal fun Long.mFormat(pattern: String): String = SimpleDateFormat(pattern, Locale.getDefault()).format(Date(this))
