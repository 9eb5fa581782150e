/*
 * Shared UI helpers: a chart colour palette, a lookup from weather text to icon, RecyclerView
 * extensions that read or submit the cells of a SimpleCellDelegateAdapter, a login gate for
 * fragments, and a PoiAddress to LongLat conversion. Unlike the skip-on-mismatch helpers in
 * AdapterViewsKt, the adapter extensions here throw when the adapter is missing or of another
 * type.
 */
package app.ui2

import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.github.mikephil.charting.utils.ColorTemplate.rgb
import com.seldevex.android.base.decorations.DividerItemDecoration
import com.seldevex.datasource.UserSession
import com.seldevex.datasource.remote.bean.LongLat
import com.seldevex.libs.adapter.SimpleCellDelegateAdapter
import com.seldevex.map.core.PoiAddress
import com.seldevex.v.R
import app.core2.CoreUtils

/**
 * Six colours, each parsed from a hex string by rgb into an int colour.
 */
val chartColors = buildList {
    add(rgb("#fdc500"))
    add(rgb("#e76f51"))
    add(rgb("#5465ff"))
    add(rgb("#788BFF"))
    add(rgb("#9BB1FF"))
    add(rgb("#ffd500"))
}
/**
 * Keys must match the weather text exactly. linkedMapOf keeps insertion order for iteration, and
 * all the rain variants share one drawable.
 */
val weatherIconMap = linkedMapOf(
    "多云" to R.drawable.weather_cloudy,
    "晴" to R.drawable.weather_sunny,
    "阴" to R.drawable.weather_overcast,
    "雨" to R.drawable.weather_rain,
    "小雨" to R.drawable.weather_rain,
    "中雨" to R.drawable.weather_rain,
    "阵雨" to R.drawable.weather_rain,
    "暴雨" to R.drawable.weather_rain,
    "大雨" to R.drawable.weather_rain
)

/**
 * Throws NullPointerException when no adapter is set, and TypeCastException when the adapter is another type.
 */
val RecyclerView.cellItems: List<Any>
    get () {
        return adapter.let {
            when (it) {
                null -> {
                    throw NullPointerException("adapter is null")
                }

                !is SimpleCellDelegateAdapter -> {
                    throw TypeCastException("adapter is not SimpleCellDelegateAdapter")
                }

                else -> {
                    // The items come from currentItems() and are cast to a mutable list.
                    it.currentItems() as MutableList<Any>
                }
            }
        }
    }

/**
 * The colour resource is resolved to an actual colour through ContextCompat before the divider is
 * built. It defaults to R.color.black95.
 */
fun RecyclerView.addDividerDecoration(@ColorRes color: Int = R.color.black95) {
    addItemDecoration(
        DividerItemDecoration(
            context, ContextCompat.getColor(
                context, color
            ), 0, 0
        )
    )
}

/**
 * block runs only for a logged-in session. Otherwise the container screen is started instead and
 * block is not called. requireContext() throws if the fragment is not attached.
 */
fun Fragment.runIfLoggedIn(block: () -> Unit) {
    when (UserSession.isLoggedIn()) {
        true -> {
            block()
        }

        else -> {
            CoreUtils.startContainerFromContext(requireContext())
        }
    }
}

fun RecyclerView.submitCells(list: List<*>) {
    adapter.let {
        when (it) {
            null -> {
                throw NullPointerException("adapter is null")
            }

            !is SimpleCellDelegateAdapter -> {
                throw TypeCastException("adapter is not SimpleCellDelegateAdapter")
            }

            else -> {
                // The list is cast to List<Any?> without checking its elements, so any element
                // types are passed straight to the adapter.
                it.submitList(list as List<Any?>)

            }
        }
    }
}

/**
 * A null receiver gives LongLat(0.0, 0.0). Longitude is passed first, so a point at latitude 30,
 * longitude 120 becomes LongLat(120.0, 30.0).
 */
fun PoiAddress?.toLongLat(): LongLat {
    return this?.let {
        LongLat(it.longitude, it.latitude)
    } ?: LongLat(0.0, 0.0)
}

/**
 * Replaces any existing layout manager with a LinearLayoutManager, which is vertical by default.
 */
fun RecyclerView.setLinearLayoutManager() {
    layoutManager = LinearLayoutManager(context)
}
