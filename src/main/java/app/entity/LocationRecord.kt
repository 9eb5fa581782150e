package app.entity

/**
 * One recorded track point as a query reads it from t_location_log: its time, latitude and
 * longitude.
 */
data class LocationRecord(
    val createTime: Long,
    val latitude: Double,
    val longitude: Double,
)
