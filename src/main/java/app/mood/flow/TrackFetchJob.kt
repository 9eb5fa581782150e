/*
 * Returns the repository's day tracks for id, passing the fixed string "全天".
 */
package app.mood.flow

import com.seldevex.app.mood.vm.TrackViewModel

class TrackFetchJob(
    private val viewModel: TrackViewModel,
    private val id: Long
){
    suspend operator fun invoke() =
        viewModel.repository.getDayTracks(id, "全天")
}
