/*
 * Pairs a bookmark name with a count, storable through Java serialization.
 */
package com.seldevex.datasource.remote

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class BookmarkReport(var name: String, var num: Long) : Serializable
