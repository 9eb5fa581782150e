package app.util2

import app.entity.LocationLogEntity

/** How long the stay that this log records lasted, in seconds (from its creation to its last update). */
val LocationLogEntity.durationInSeconds: Long
    get() = (updateTime - createTime) / 1000

fun LocationLogEntity.durationInSeconds(): Long = (updateTime - createTime) / 1000
