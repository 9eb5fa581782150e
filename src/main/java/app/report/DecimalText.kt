package app.report

import app.textlayout.DateUtils2

/** [value] with [decimals] digits after the point, e.g. formatDecimal(12.345, 1) = "12.3". */
fun formatDecimal(value: Double, decimals: Int): String = DateUtils2.formatDecimals(value, decimals)
