package app.common

import java.text.SimpleDateFormat
import java.util.Locale

/** A date format for this pattern in the default locale. */
fun String.toDateFormat(): SimpleDateFormat = SimpleDateFormat(this, Locale.getDefault())
