package com.garbetix.cloud.sdk

import K1.b
import androidx.annotation.Keep

@Keep
data class AliYunFileInfo(
    @b("drive_id")
    val driveId: String,
    @b("file_id")
    val fileId: String
)
