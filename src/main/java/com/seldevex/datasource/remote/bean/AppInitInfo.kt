package com.seldevex.datasource.remote.bean

/**
 * The server's answer when a device first registers: the data-center id and the start time that
 * local record ids are generated from.
 */
data class AppInitInfo(
    val datacenterId: Long = 0L,
    val nextIdStartTime: Long = 0L
)
