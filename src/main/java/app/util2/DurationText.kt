package app.util2

/** This many seconds as days, hours and minutes (or seconds alone under a minute), as [AppUtils.formatDuration] writes them. */
fun Long.formatDuration(): String = AppUtils.formatDuration(this)

@JvmName("formatDurationOf")
fun formatDuration(seconds: Long): String = AppUtils.formatDuration(seconds)
