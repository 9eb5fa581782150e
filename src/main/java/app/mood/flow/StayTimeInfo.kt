/*
 * Serializable stay record: reference timestamp, start and end text, stay duration text, download
 * requests and images.
 */
package app.mood.flow

import app.entity.ImageEntity
import java.io.Serializable

/**
 * 停留时间数据
 */
class StayTimeInfo(
    //数据参考时间
    val timestamp: Long,
    val start: CharSequence,
    val markers: List<ImageDownloadRequest>,
    val points: List<ImageEntity>,
    val end: CharSequence,
    val stayTime: CharSequence
) : Serializable {
    val type: Int = 11
}
