/*
 * Returns the images of the day given by id, loaded through the shared image repository.
 */
package app.mood.flow

import app.trip.data.AppServices
import com.seldevex.app.mood.vm.FootNoteViewModel

class FootNoteLoader(
    private val id: Long,
    private val model: FootNoteViewModel,
) {
    suspend operator fun invoke() = AppServices.imageRepository().loadImagesOfDay(id)
}
