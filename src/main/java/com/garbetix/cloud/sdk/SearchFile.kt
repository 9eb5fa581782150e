package com.garbetix.cloud.sdk

import K1.b
import androidx.annotation.Keep

@Keep
data class SearchFile(
    @b("items")
    val files:List<AliYunFileInfo>
) {
}
