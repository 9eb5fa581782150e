/*
 * Fetches the repository's images near the given point, passing longitude before latitude to
 * loadImagesNearLocation.
 */
package app.mood.flow

import com.seldevex.app.mood.vm.FootNoteViewModel
import kotlinx.coroutines.CoroutineScope
import app.trip.data.AppServices

internal class FootNoteFetch(private val viewModel: FootNoteViewModel, private val latitude: Double, private val longitude: Double) {
    suspend operator fun invoke(scope: CoroutineScope) = AppServices.imageRepository().loadImagesNearLocation(longitude, latitude)
}
