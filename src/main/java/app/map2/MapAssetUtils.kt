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
        val style = AppContext.getApp().assets.open(styleAsset).use {
            it.readBytes()
        }
        val overlay = AppContext.getApp().assets.open(overlayAsset).use {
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

/**
 * Launching of a screen's map and marker work: each function runs [block] in the lifecycle scope of
 * the given fragment (or owner), so the work stops with it. The blocks are the screens' suspend
 * lambdas.
 */
object MapAssetUtils {

    @JvmStatic
    suspend fun loadMapAssets(mapView: AppMapView, styleAsset: String, overlayAsset: String) =
        app.map2.loadMapAssets(mapView, styleAsset, overlayAsset)

    @Suppress("UNCHECKED_CAST")
    private fun asBlock(block: Any): suspend CoroutineScope.() -> Unit =
        block as suspend CoroutineScope.() -> Unit

    @JvmStatic
    fun launch(owner: androidx.lifecycle.LifecycleOwner, block: Any): Job =
        owner.lifecycleScope.launch(block = asBlock(block))

    @JvmStatic
    fun loadMarkers(owner: androidx.lifecycle.LifecycleOwner, block: Any): Job = launch(owner, block)

    @JvmStatic
    fun launchWithFragment(fragment: Fragment, block: Any): Job = launch(fragment, block)

    /** Runs [block] in the fragment's view lifecycle, which a dialog's view outlives its window with. */
    @JvmStatic
    fun launchWithLifecycle(fragment: Fragment, block: Any): Job =
        fragment.viewLifecycleOwner.lifecycleScope.launch(block = asBlock(block))

    /** Runs [block] under the loading dialog, which closes when the block ends. */
    @JvmStatic
    fun runWithLoading(fragment: Fragment, block: Any): Job {
        LoadingDialogHelper.showFragmentLoading(fragment)
        return fragment.lifecycleScope.launch {
            try {
                asBlock(block).invoke(this)
            } finally {
                LoadingDialogHelper.dismissLoading()
            }
        }
    }
}
