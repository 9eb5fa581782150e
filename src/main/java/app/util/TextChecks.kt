package app.util

import com.blankj.utilcode.util.StringUtils

object TextChecks {
    /** True for null, empty and whitespace-only text (blankj StringUtils.isSpace). */
    @JvmStatic
    fun isBlank(text: String?): Boolean = StringUtils.isSpace(text)
}
