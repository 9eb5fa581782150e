/*
 * Gson model pairing a drive ID with a file ID, marked @Keep.
 */
package com.garbetix.cloud.sdk

import com.google.gson.annotations.SerializedName as b
import androidx.annotation.Keep

@Keep
data class AliYunFileInfo(
    @b("drive_id")
    val driveId: String,
    @b("file_id")
    val fileId: String
)
