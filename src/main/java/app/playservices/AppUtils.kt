package app.playservices

import android.app.Application
import android.location.Location
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonEncoder
import util.AppContext

/** Small app-wide helpers: toasts, the application, screen sizes, dates and list shortcuts. */
object AppUtils {

    /** The network set-up, assigned once at start-up. */
    lateinit var sharedSettings: SharedSettings

    @JvmStatic
    fun getApp(): Application = Utils.getApp()

    /** Shows [message] as a short toast; an empty message shows nothing. */
    @JvmStatic
    fun logIfNotEmpty(message: String?) {
        if (!message.isNullOrEmpty()) {
            ToastUtils.showShort(message)
        }
    }

    @JvmStatic
    fun showToast(message: String?) = logIfNotEmpty(message)

    @JvmStatic
    fun isNullOrEmpty(text: CharSequence?): Boolean = text.isNullOrEmpty()

    @JvmStatic
    fun getScreenWidth(): Int = ScreenUtils.getScreenWidth()

    @JvmStatic
    fun getScreenHeight(): Int = ScreenUtils.getScreenHeight()

    @JvmStatic
    fun screenHeight(): Int = ScreenUtils.getScreenHeight()

    @JvmStatic
    fun dp(value: Float): Int = SizeUtils.dp2px(value)

    @JvmStatic
    fun dp(value: Int): Int = SizeUtils.dp2px(value.toFloat())

    @JvmStatic
    fun formatMillis(millis: Long, pattern: String): String = TimeUtils.millis2String(millis, pattern)

    @JvmStatic
    fun formatMillis(millis: Long, format: java.text.DateFormat): String = TimeUtils.millis2String(millis, format)

    @JvmStatic
    fun <T> singletonListOf(element: T): List<T> = listOf(element)

    @JvmStatic
    fun <T> toListOrCopy(iterable: Iterable<T>): List<T> = iterable.toList()

    @JvmStatic
    fun <T> createLazy(initializer: () -> T): Lazy<T> = lazy(initializer)

    /** Distance in metres between two points. */
    @JvmStatic
    fun calculateDistance(lat1: Double, lon1: Double, lat2: Double, lon2: Double): Float {
        val result = FloatArray(1)
        Location.distanceBetween(lat1, lon1, lat2, lon2, result)
        return result[0]
    }

    /** Keeps [result] under [key] for the screen that reads it next. */
    @JvmStatic
    fun handleResult(result: Any?, key: String) = AppContext.put(result, key)

    @JvmStatic
    fun requireJsonEncoder(encoder: Encoder): JsonEncoder = encoder as? JsonEncoder
        ?: throw IllegalStateException("This serializer can be used only with Json format.Expected Encoder to be JsonEncoder, got ${encoder::class}")

    @JvmStatic
    fun requireJsonDecoder(decoder: Decoder): JsonDecoder = decoder as? JsonDecoder
        ?: throw IllegalStateException("This serializer can be used only with Json format.Expected Decoder to be JsonDecoder, got ${decoder::class}")

    /** The app-wide event channel of [key] (LiveEventBus). */
    @JvmStatic
    fun eventChannel(key: String): com.jeremyliao.liveeventbus.core.Observable<Any> =
        com.jeremyliao.liveeventbus.LiveEventBus.get(key)

    /**
     * After the session ended: opens the sign-in flow (the container screen starts at its welcome and
     * sign-in pages) and closes [activity].
     */
    @JvmStatic
    fun navigateToLoginAndWait(activity: android.app.Activity) {
        val intent = android.content.Intent()
            .setClassName(activity, "com.seldevex.v.ui.ContainerActivity")
            .addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK or android.content.Intent.FLAG_ACTIVITY_CLEAR_TASK)
        activity.startActivity(intent)
        activity.finish()
    }

    /** An image from [path] (file, uri or url), cropped to [modifier]'s bounds. */
    @androidx.compose.runtime.Composable
    fun loadImage(context: android.content.Context, path: Any?, modifier: androidx.compose.ui.Modifier) {
        coil.compose.AsyncImage(
            model = coil.request.ImageRequest.Builder(context).data(path).build(),
            contentDescription = null,
            modifier = modifier,
            contentScale = androidx.compose.ui.layout.ContentScale.Crop,
        )
    }

    /** The bytes of the asset [name]. */
    @JvmStatic
    fun readAssetBytes(context: android.content.Context, name: String): ByteArray =
        context.assets.open(name).use { it.readBytes() }
}

