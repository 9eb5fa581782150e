/*
 * A function object that, on each call, builds or fetches one value selected by caseIndex and
 * returns it as Any?, so callers must cast to the type their index yields. The cases cover
 * main-thread scheduling objects, flows and Compose state flags, storage (MMKV, a Coil disk cache,
 * a cache file), bitmaps drawn from a footprint layout, and map drawing parameters such as anchor
 * offsets, camera padding, markers and polyline options. Most cases construct a new object on
 * every call rather than reusing one. Index 9, negative indices and indices above 28 yield an
 * AnchorOffset.
 */
package app.map.menu

import com.blankj.utilcode.util.LogUtils

import android.hardware.SensorManager
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.compose.runtime.mutableStateOf
import androidx.core.view.updateLayoutParams

import app.cloud.NetworkModule
import app.colorpicker.ColorPickerBroadcaster
import util.AppContext
import util.AppPaths
import dimens.Dimens as DimenUtils
import app.location2.IdState
import app.map.AnchorOffset
import app.map.CameraPadding
import app.map.PolylineOptions2
import app.popup2.PreferenceStore
import app.ui3.RoundRectOutlineProvider

import coil.ImageLoader
import coil.disk.DiskCache

import com.google.android.material.shape.TriangleEdgeTreatment
import com.tencent.mmkv.MMKV
import com.seldevex.app.mood.databinding.MapFootprintPointBinding
import com.seldevex.datasource.AppPreferences
import com.seldevex.map.core.UIMarker

import java.io.File

/**
 * caseIndex is fixed at construction, so a given instance always yields the same kind of value.
 */
class ObjectProvider(val caseIndex: Int) : () -> Any? {
    override fun invoke(): Any? {
        when {
            caseIndex == 0 -> {
                // Inside is false, so the 10 dp triangle points outward from the edge.
                return TriangleEdgeTreatment(
                    DimenUtils.dp(10.0f),
                    false,
                )
            }

            caseIndex == 1 -> {
                // Created with default arguments, so it has no replay and collectors that
                // subscribe later miss earlier emissions.
                return kotlinx.coroutines.flow.MutableSharedFlow<Any?>()
            }

            caseIndex == 2 -> {
                // Every call makes a separate scope, and CoroutineScope adds its own Job.
                // Cancelling one scope therefore does not affect scopes returned by other calls.
                return kotlinx.coroutines.CoroutineScope(kotlinx.coroutines.Dispatchers.Main)
            }

            caseIndex == 3 -> {
                return Handler(Looper.getMainLooper())
            }

            caseIndex == 4 -> {
                return RoundRectOutlineProvider()
            }

            caseIndex == 5 -> {
                return PreferenceStore()
            }

            caseIndex == 6 -> {
                return ColorPickerBroadcaster()
            }

            caseIndex == 7 -> {
                // Called for its side effect on AppContext, and the caller receives Unit.
                AppContext.reset()
                return Unit
            }

            caseIndex == 8 -> {
                return mutableStateOf(false)
            }

            caseIndex == 10 -> {
                // A new key pair is generated on every call of this case before MMKV is opened.
                return MMKV.defaultMMKV(2, AppPreferences.keyGenerator.generateKeyPair().private.format)
            }

            caseIndex == 11 -> {
                return AppContext.getApp()
                    .getSystemService("sensor") as SensorManager
            }

            caseIndex == 12 -> {
                // Logs the stored datacenterId (default 0) and nextid_start_time (default the
                // current time) at error level, then returns a new IdState with lastWorkerId -1
                // and lastSequence 0.
                LogUtils.e(
                    StringBuilder().append(
                        AppPreferences.getLong("datacenterId", 0L)).append(
                        "===================").append(
                        " ",
                    ).append(AppPreferences.getLong("nextid_start_time", System.currentTimeMillis())).toString()
                )
                return IdState().apply {
                    lastWorkerId = -1
                    lastSequence = 0
                }
            }

            caseIndex == 13 -> {
                // Only describes a path named aliyp under the app cache directory. Nothing is
                // created on disk here.
                return File(AppPaths.absolutePathOf(AppContext.getApp().cacheDir), "aliyp")
            }

            caseIndex == 14 -> {
                // The cache is capped at 512 × 1024 = 524,288 bytes, in coil_cache under
                // AppPaths.getCachePath().
                return DiskCache.Builder().directory(
                    File(AppPaths.getCachePath()).resolve("coil_cache")
                ).maxSizeBytes(512L * 1024).build()
            }

            caseIndex == 15 -> {
                return NetworkModule()
            }

            caseIndex == 16 -> {
                // Case 16 renders the inflated layout with no layout params set. Case 17 differs
                // only by forcing a size of 3 dp by 3 dp.
                return AppContext.viewToBitmap(
                    MapFootprintPointBinding.inflate(LayoutInflater.from(AppContext.getApp())).root
                )
            }

            caseIndex == 17 -> {
                return AppContext.viewToBitmap(
                    MapFootprintPointBinding.inflate(LayoutInflater.from(AppContext.getApp())).root.apply {
                        // Layout params must be set first because updateLayoutParams casts the
                        // existing params and fails when they are null. WRAP_CONTENT is then
                        // replaced by 3 dp on both sides.
                        layoutParams = ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                        )
                        updateLayoutParams<ViewGroup.LayoutParams> {
                            width = DimenUtils.dpInt(3)
                            height = DimenUtils.dpInt(3)
                        }
                    }
                )
            }

            caseIndex == 18 -> {
                return AnchorOffset(1.0f, 1, false)
            }

            // Indices 20 to 28 are matched one by one in the nested checks below. Every other
            // index except 19 falls through to the innermost AnchorOffset.
            caseIndex != 19 -> {
                return if (caseIndex != 20) {
                    if (caseIndex != 21) {
                        if (caseIndex != 22) {
                            if (caseIndex != 23) {
                                if (caseIndex != 24) {
                                    if (caseIndex != 25) {
                                        if (caseIndex != 26) {
                                            if (caseIndex != 27) {
                                                if (caseIndex != 28) {
                                                    return AnchorOffset(1.0f, 1, false)
                                                } else {
                                                    // Case 28 matches the final fallback return except
                                                    // for a width of 6 dp instead of 7 dp.
                                                    return PolylineOptions2(
                                                        AppContext.dp2px(6f),
                                                        -16776961,
                                                        1,
                                                        true
                                                    )
                                                }
                                            } else {
                                                // Cases 24, 26 and 27 each return a separate new
                                                // state holding false.
                                                return mutableStateOf(false)
                                            }
                                        } else {
                                            return mutableStateOf(false)
                                        }
                                    } else {
                                        return Unit
                                    }
                                } else {
                                    return mutableStateOf(false)
                                }
                            } else {
                                // Case 23 returns the plain Int 3.
                                return 3
                            }
                        } else {
                            // Case 22 converts 200 dp and 100 dp to pixels and passes them in
                            // alternating argument order.
                            return CameraPadding(
                                AppContext.dp2px(200f),
                                AppContext.dp2px(100f),
                                AppContext.dp2px(200f),
                                AppContext.dp2px(100f)
                            )
                        }
                    } else {
                        // Case 21 passes 1f with a new 140 × 140 bitmap, while case 20 passes 4f
                        // with 100 × 100.
                        return UIMarker(1f, AppContext.createBitmap(140, 140))
                    }
                } else {
                    return UIMarker(4f, AppContext.createBitmap(100, 100))
                }
            }
        }
        // Only index 19 reaches this line, since every other index returns inside the when.
        return PolylineOptions2(AppContext.dp2px(7f), -16776961, 1, true)
    }
}
