/*
 * Turns the day's images into place centers. Images with the same name form one group, placed at
 * the first image's coordinates and date.
 */
package app.trip.data

import app.location.CenterPoint

/**
 * 按名称对图片分组，每组以首张图片的位置信息生成一个中心点。
 */
suspend fun loadPlaceGroups(
    repository: ImageRepository2,
    planId: Long,
): List<CenterPoint> {
    val allImages = repository.getImagesOfDay(planId)

    return allImages.groupBy { it.name }.values.map { list ->
        val first = list.first()
        CenterPoint(first.longitude, first.latitude, first.name, first.date, list)
    }
}
