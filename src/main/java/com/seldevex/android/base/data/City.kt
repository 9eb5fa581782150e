/*
 * A Parcelable and Serializable city entry that can nest child city and area lists. Cities with
 * the same name count as equal, and each city derives an index section from the first character of
 * its name.
 */
package com.seldevex.android.base.data

import android.os.Parcelable
import android.text.TextUtils
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize
import java.util.Locale
import java.util.regex.Pattern

@Keep
@Parcelize
data class City(
    val code: String,
    val name: String,
    var cityList: List<City>? = ArrayList(),

    val img: String? = "",
    var province: Boolean = false,
    var areaList: List<City>? = emptyList(),
) : Parcelable, java.io.Serializable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        // Equality and hashCode use only name, so two cities with different codes but the same
        // name collide in sets and maps.
        if (name != (other as City).name) return false
        return true
    }

    override fun hashCode(): Int {
        return name.hashCode()
    }

    //获取分组section
    fun getSection(): String {
        if (name.isEmpty()) {
            return "#"
        }
        var firstChar = name.substring(0, 1)
        val regex = Pattern.compile("[a-zA-Z]")
        val matcher = regex.matcher(firstChar)
        // For example, "beijing" gives "B", a name starting with 定 or 热 becomes its own section
        // with the whole name, and "上海" gives "#".
        return if (matcher.matches()) {
            firstChar.uppercase(Locale.ROOT);
        } else if (TextUtils.equals(firstChar, "定") || TextUtils.equals(firstChar, "热")) {
            name
        } else "#"
    }
}
