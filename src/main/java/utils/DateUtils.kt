package utils

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

/** Number text for the mood report: a share such as 0.6 as "0.60". */
object DateUtils {

    private val twoDecimals = DecimalFormat("0.00", DecimalFormatSymbols(Locale.US))

    @JvmStatic
    fun format(value: Float): String = twoDecimals.format(value.toDouble())
}
