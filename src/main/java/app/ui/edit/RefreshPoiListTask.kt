/*
 * Rebuilds routes for the given pois, fetches route data through the route repository, and then
 * refreshes the fragment's list. It then notifies listeners through an event channel and a local
 * broadcast that carries the selected day. The two withContext calls run on Dispatchers.IO one
 * after the other, so fetching starts only once routes are built. The UI updates happen after both
 * return.
 */
package app.ui.edit

import androidx.core.os.bundleOf
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import android.content.Intent
import util.AppContext
import app.trip.data.AppServices
import app.event.EventChannels
import app.location.ui.MultiTypeHandler
import app.map.amap.RouteFetchContinuation
import app.map.amap.RouteRepository
import app.travel.schedule.RoutesBuilderLambda
import app.map2.LoadingDialogHelper
import com.seldevex.v.ui.edit.PoiSearchFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RefreshPoiListTask(private val pois: ArrayList<*>, private val fragment: PoiSearchFragment, private val onDone: (() -> Unit)?) {
    suspend operator fun invoke() {
        val routes = withContext(Dispatchers.IO, RoutesBuilderLambda(null, pois) as suspend kotlinx.coroutines.CoroutineScope.() -> List<*>)
        // The arguments, including requireContext, are evaluated before switching threads;
        // requireContext throws if the fragment is detached.
        withContext(Dispatchers.IO, RouteFetchContinuation(4, AppServices.routeRepositoryLazy.value as RouteRepository, routes, fragment.requireContext(), ""))
        PoiSearchFragment.loadData(fragment)
        fragment.updateContent(true)
        fragment.poiAdapter.notifyDataSetChanged()
        // onDone is optional and runs only after the adapter has been notified.
        onDone?.invoke()
        EventChannels.get("HomeEvent").post("com.telvavan.travel.event.refresh")
        val day = fragment.selectDay
        // create the shared handler instance on first use
        if (MultiTypeHandler.instance == null) {
            MultiTypeHandler.instance = MultiTypeHandler(18)
        }
        val broadcastEvent = Intent()
        broadcastEvent.action = "com.trip.poi.event.refresh"
        // Receivers read the day under the key selectDay.
        broadcastEvent.putExtras(bundleOf("selectDay" to day))
        LocalBroadcastManager.getInstance(AppContext.getContext()).sendBroadcast(broadcastEvent)
        // The loading dialog is dismissed last, after all notifications have been sent.
        LoadingDialogHelper.dismissLoading()
    }
}
