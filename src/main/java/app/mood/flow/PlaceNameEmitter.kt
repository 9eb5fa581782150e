/*
 * Loads the video URIs that the image repository returns for the given source on the IO
 * dispatcher. It emits them with the source string appended at the end.
 */
package app.mood.flow

import androidx.lifecycle.LiveDataScope
import app.trip.data.AppServices as RepositoryHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun PlaceNameEmitter(from: String, liveDataScope: LiveDataScope<List<String?>>) {
    withContext(Dispatchers.IO) {
        val imageRepository = RepositoryHolder.imageRepository()
        var result = imageRepository.loadMediaStoreVideos(from)
        val list = result.map { it.uri }.toMutableList()
        list.add(from)
        liveDataScope.emit(list)
    }
}
