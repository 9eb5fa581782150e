/*
 * Builds a fresh value on each call, chosen by the type code given at construction. The values
 * include request headers, drawing objects, a gradient, a JSON parser, a coroutine context and
 * resource arrays, and some codes only cause a side effect such as a toast or a battery-settings
 * request. Nothing is cached here, so keeping a result is up to the caller. Codes without a
 * branch, such as 1, 2, 4 and 10, all fall to the else branch and get a view-model factory.
 */
package app.glide

import com.blankj.utilcode.util.LogUtils

import android.content.Intent
import android.content.res.Resources
import android.graphics.Paint
import android.graphics.Path
import android.net.Uri
import android.os.PowerManager
import android.text.TextPaint
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import app.cloud.CloudUploader
import com.seldevex.android.base.SelectionHand
import com.seldevex.app.mood.vm.FootMarkViewModel
import kotlinx.serialization.json.Json
import app.map.AnchorOffset
import com.bumptech.glide.load.model.LazyHeaders
import com.seldevex.datasource.AppPreferences
import com.seldevex.datasource.UserSession
import com.blankj.utilcode.util.ToastUtils
import app.playservices.AppUtils
import android.graphics.Color as AndroidColor

class SingletonProvider(@JvmField val type: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (type) {
            0 -> {
                // Request headers carrying the current token, empty when there is no session
                // The token is read only while signed in; otherwise the header is empty.
                val token = if (!UserSession.isLoggedIn()) "" else AppPreferences.getString("token", "")
                // The header is added even when the token is empty, so a signed-out request still
                // carries a token key with an empty value.
                LazyHeaders.Builder().addHeader("token", token).build()
            }

            3 -> Path()

            5 -> Unit

            6 -> AppUtils.dp(150.0f)

            7 -> Brush.verticalGradient(
                0.0f to Color(0xFF141E30),
                1.0f to Color(0xFF243B55)
            )

            8 -> 0.0f

            9 -> CloudUploader(UserSession.getCloudConfig())

            11 -> Json { ignoreUnknownKeys = true }

            // SupervisorJob keeps one failed child from cancelling its siblings, and work runs on
            // the Default dispatcher.
            12 -> kotlinx.coroutines.SupervisorJob() + kotlinx.coroutines.Dispatchers.Default

            13 -> {
                val paint: Paint = TextPaint()
                paint.textSize = AppUtils.dp(20.0f).toFloat()
                paint.color = AndroidColor.BLACK
                paint.isAntiAlias = true
                paint
            }

            14 -> {
                val paint = Paint()
                paint.isAntiAlias = true
                paint.isFilterBitmap = true
                paint.style = Paint.Style.FILL
                paint
            }

            16 -> ResourcesCompat.getFont(AppUtils.getApp(), 2131296257)!!

            // On a missing resource the stack trace is printed and a one-element array holding the
            // id's decimal text is returned, so callers always get an array.
            17 -> try {
                AppUtils.getApp().resources.getStringArray(2130903045)
            } catch (e: Resources.NotFoundException) {
                e.printStackTrace()
                arrayOf(2130903045.toString())
            }

            // This uses the same fallback as the previous array, with its own id.
            18 -> try {
                AppUtils.getApp().resources.getStringArray(2130903046)
            } catch (e: Resources.NotFoundException) {
                e.printStackTrace()
                arrayOf(2130903046.toString())
            }

            // Unlike type 0, this reads the stored token without checking whether a session is
            // signed in.
            19 -> AppPreferences.getString("token", "")

            23 -> AnchorOffset(1.0f, 1, false)

            25 -> AnchorOffset(1.0f, 1, false)

            26 -> SelectionHand<Any>()

            27 -> {
                val message = "\u56e0\u4e3a\u9700\u8981\u8bfb\u53d6\u624b\u673a\u76f8\u518c\uff0c\u6240\u4ee5\u9700\u8981\u624b\u673a\u5b58\u50a8\u6743\u9650"
                ToastUtils.showLong(message)
                Unit
            }

            28 -> {
                // Ask the user to exempt the app from battery optimizations
                try {
                    val application = AppUtils.getApp()
                    val powerManager = ContextCompat.getSystemService(application, PowerManager::class.java)
                    // A missing PowerManager is treated as not exempt, so the request is still
                    // sent.
                    if (powerManager == null
                        || !powerManager.isIgnoringBatteryOptimizations(AppUtils.getApp().packageName)
                    ) {
                        val intent = Intent("android.settings.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS")
                        intent.data = Uri.parse("package:" + AppUtils.getApp().packageName)
                        // FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from
                        // the application context, not from an activity.
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        AppUtils.getApp().startActivity(intent)
                    }
                } catch (e: Exception) {
                    LogUtils.d(e)
                }
                Unit
            }

            else -> FootMarkViewModel.factory(0L)
        }
    }
}
