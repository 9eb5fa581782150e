package app.map2

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope

import com.sylavia.map.sdk.AppMapView

import util.AppContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@Suppress("NAME_SHADOWING")
suspend fun loadMapAssets(mapView: AppMapView, styleAsset: String, overlayAsset: String) {
    // Both assets are read on the IO dispatcher; setCustomStyle then runs back in the caller's
    // coroutine context.
    val (style, overlay) = withContext(Dispatchers.IO) {
        val style = AppContext.getApp().assets.open(styleAsset).let {
            it.readBytes()
        }
        val overlay = AppContext.getApp().assets.open(overlayAsset).let {
            it.readBytes()
        }
        style to overlay
    }

    mapView.setCustomStyle(style, overlay, ByteArray(0))
}


/**
 * The job is cancelled with the fragment's lifecycleScope.
 */
fun Fragment.launchInLifecycle(block: suspend CoroutineScope.() -> Unit): Job {
    return lifecycleScope.launch(block = block)
}
