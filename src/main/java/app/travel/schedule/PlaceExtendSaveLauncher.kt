package app.travel.schedule

import com.seldevex.datasource.local.entities.PlaceExtendEntity
import com.seldevex.datasource.repos.ReposProvider
import com.seldevex.v.ui.details.vm.TriptipsPreviewViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Saves the note a place's text box holds (t_place_extend), launched in the preview view model's scope. */
class PlaceExtendSaveLauncher(
    private val entity: PlaceExtendEntity,
    private val viewModel: TriptipsPreviewViewModel,
) : suspend (CoroutineScope) -> Unit {
    /** The form the launching code builds it in; the continuation is not used. */
    constructor(entity: PlaceExtendEntity, viewModel: TriptipsPreviewViewModel, completion: Continuation<*>?) : this(entity, viewModel)

    override suspend fun invoke(scope: CoroutineScope) {
        ReposProvider.placeExtendRepository.value.save(entity)
    }
}
