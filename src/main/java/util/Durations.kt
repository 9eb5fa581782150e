package util

import app.entity.LocationLogEntity

/** The seconds the log row [log] covers (from its first fix to its last). */
fun durationOf(log: LocationLogEntity): Long = (log.updateTime - log.createTime) / 1000
