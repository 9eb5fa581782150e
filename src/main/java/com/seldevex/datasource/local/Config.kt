/*
 * Immutable settings for sync, compression, media import folders, auto location and a Wi-Fi device
 * list; importFolders defaults to empty.
 */
package com.seldevex.datasource.local

import androidx.annotation.Keep
import com.seldevex.android.base.media.MediaFolder
import com.seldevex.datasource.vo.DeviceInfo

@Keep
data class Config(
    val autoSync: Boolean,
    val compress: Boolean,
    val importFolders: List<MediaFolder> = emptyList(),
    val enableAutoLocation: Boolean,
    val wifiList: List<DeviceInfo>
)
