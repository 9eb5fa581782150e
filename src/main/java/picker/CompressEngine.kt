/*
 * A picture-selector compress engine for picked images. It builds a CityRepository over the source
 * uris, set to write into the app storage directory, and watches its liveData through an
 * EventObserver. Each output is reported to the selector's callback paired with its source uri.
 * Compression then runs in the activity's lifecycleScope with an IO dispatcher. The context must
 * be an AppCompatActivity, and engineLazy shares one instance.
 */
package picker

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.result.EventObserver
import com.luck.picture.lib.engine.CompressFileEngine
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener
import io.CityRepository
import io.CompressSource
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import util.AppPaths
import app.result.CompressObserver

class CompressEngine : CompressFileEngine {
    companion object {
        /**
         * Created on first access; a Kotlin lazy without a mode is synchronized, so concurrent
         * first calls still get one instance.
         */
        val engineLazy = lazy { CompressEngine() }
    }
    override fun onStartCompress(
        context: Context,
        source: ArrayList<Uri>,
        call: OnKeyValueResultCallbackListener?
    ) {
        // Any context that is not an AppCompatActivity fails here with ClassCastException.
        val activity = context as AppCompatActivity

        val format =  when {
            // WEBP_LOSSY exists only from API 30, the first level above Q; older devices get PNG.
            Build.VERSION.SDK_INT > Build.VERSION_CODES.Q -> Bitmap.CompressFormat.WEBP_LOSSY
            else -> Bitmap.CompressFormat.PNG
        }
        val compressor = CityRepository(
            activity,
            source.map {
                CompressSource(it)
            }
        ).apply {
            outputDir = "${AppPaths.storageDir()}/"
            enabled = true
            overwrite = true
            quality = 80
            sourceMapper = { it }
            nameProvider = { it }
            compressFormat = format
        }
        compressor.liveData.observe(activity, EventObserver(
            CompressObserver().apply {
                // Results are paired with sources by index, so they have to come back in source
                // order; each call gets the original uri string and the output path.
                onSuccess = { results ->
                    results.forEachIndexed { index, path ->
                        call?.onCallback(source[index].toString(), path.toString())
                    }
                }
                onStart = {}
                onFinish = {}
                // While loading, the callback receives a null key and value.
                onLoading = {
                    call?.onCallback(null, null)
                }
            }
        ))

        val liveData = compressor.liveData
        val dispatcher = lazy { Dispatchers.IO }
        // Exceptions from compress reach the empty handler instead of crashing. The lifecycleScope
        // cancels the work when the activity is destroyed.
        activity.lifecycleScope.launch(CoroutineExceptionHandler { _, _ -> }) {
            compressor.compress(liveData, dispatcher)
        }
    }
}
