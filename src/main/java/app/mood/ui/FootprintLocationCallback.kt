/*
 * Reacts to a point picked on the footprint map page by storing the point on the page and
 * registering back-press handling on the first pick. It then runs FootNoteFlow with the point's
 * latitude and longitude inside a LiveData observed with the view lifecycle owner, and results go
 * to a LambdaDispatcher bound to the page and binding.
 */
package app.mood.ui

import androidx.lifecycle.liveData
import app.base.livedata.LiveDataObserverWrapper
import app.mood.flow.FootNoteFlow
import app.ui.actions.LambdaDispatcher
import com.seldevex.app.mood.FragmentFootprintMapStoryPage
import com.seldevex.app.mood.databinding.MoodFragmentStoryPageLayoutBinding
import com.seldevex.map.core.LocationPoint

class FootprintLocationCallback(
    val page: FragmentFootprintMapStoryPage,
    val binding: MoodFragmentStoryPageLayoutBinding
) : Function4<LocationPoint, Any?, Int, Int, Unit> {
    override fun invoke(
        point: LocationPoint,
        location: Any?,
        source: Int,
        type: Int
    ) {
        // The back callback is registered only for the first picked location
        if (page.location == null) {
            page.requireActivity().onBackPressedDispatcher.addCallback(
                page.viewLifecycleOwner,
                page.onBackPressedCallback
            )
        }
        // Assigned after the null test, so that test tells whether this is the first pick.
        page.location = point
        val model = page.footNoteViewModel
        liveData<Any?> { FootNoteFlow(model, point.latitude, point.longitude)(this) }
            .observe(page.viewLifecycleOwner, LiveDataObserverWrapper(LambdaDispatcher(page, binding, 7), 4))
    }
}
