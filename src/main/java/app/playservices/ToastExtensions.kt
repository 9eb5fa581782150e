package app.playservices

/** Shows this text as a short toast; an empty text shows nothing (see [AppUtils.logIfNotEmpty]). */
fun String?.logIfNotEmpty() = AppUtils.logIfNotEmpty(this)
