/*
 * One diary entry built from a group of images: time, address, merged content, image paths and
 * source images, ids, coordinate, list key and an hour-minute label.
 */
package app.mood.flow

import app.entity.ImageEntity

data class MoodDiaryVo(
    val time: Long,
    val address: String,
    val images: List<String>,
    val originImage: List<ImageEntity>,
    val content: String,
    val id: Int,
    val ids: List<Int>,
    val latitude: Double,
    val longitude: Double,
    val key: String,
    val hhmm: String
)
