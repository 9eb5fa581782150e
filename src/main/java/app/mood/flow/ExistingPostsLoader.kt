/*
 * Reloads stored images by id into a post-editing view model. It takes the date, text and place
 * from the first loaded entry and exposes the entries with non-empty paths as selected media. It
 * writes the view model's fields directly, and PostContentLauncher calls it on the IO dispatcher.
 */
package app.mood.flow

import app.blur.AppUtils
import strings.orDefault
import app.entity.ImageEntity
import app.location3.LocationInfo
import com.seldevex.app.location.LatLong
import com.seldevex.app.mood.vm.PostContentViewModel
import picker.ImageBean

suspend fun loadPostContent(model: PostContentViewModel, list: List<ImageEntity>) {
    val loaded = model.repository.getImagesByIds(list.map { it.id })
    model.existingPosts = ArrayList(loaded)
    // This throws if no id matched, because first() needs a non-empty list.
    val anchor = model.existingPosts.first()
    model.currentTime = anchor.date
    model.contentState.value = anchor.content ?: ""
    model.selectedMedia.clear()
    val media = model.existingPosts
        .filter { it.path.isNotEmpty() }
        .map { ImageBean(it.path, it.uri, width = it.width, compressedUrl = it.url, height = it.height, id = it.id) }
    model.selectedMedia.addAll(media)
    model.mutableMediaState.value = ArrayList(model.selectedMedia)
    if (anchor.name.isNotEmpty()) {
        val city = anchor.city.orDefault("")
        model.locationState.value = LocationInfo(city, LatLong(anchor.latitude, anchor.longitude), anchor.name)
    }
}
