/*
 * Gson model of a search response whose items list holds file references.
 */
package com.garbetix.cloud.sdk

import com.google.gson.annotations.SerializedName as b
import androidx.annotation.Keep

@Keep
data class SearchFile(
    @b("items")
    val files:List<AliYunFileInfo>
) {
}
