/*
 * Handles taps on the settings screen, with the constructor's kind choosing the action. Kind 0
 * opens the system notification settings for one channel of this app, kinds 1 to 3 open web pages
 * through AppUtils, and any other value starts SupportMeActivity. Every branch gives haptic
 * feedback and ignores taps that come within 200 ms of the last accepted tap on this listener.
 */
package app.ui.handlers

import android.content.Intent
import android.os.SystemClock
import android.view.View
import app.blur.AppUtils
import com.seldevex.v.ui.SettingActivity
import com.seldevex.v.ui.SupportMeActivity

class SettingClickListener(
    private val activity: SettingActivity,
    private val kind: Int,
) : View.OnClickListener {
    /**
     * Elapsed realtime of the last accepted tap, starting at 0 so the first tap passes. Only
     * accepted taps update it, so after a tap accepted at 1000 ms, a tap at 1150 ms is ignored and
     * one at 1250 ms is accepted.
     */
    private var lastClickTime = 0L

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                // The haptic feedback comes before the time check, so it fires even for a tap that
                // is then ignored.
                view.performHapticFeedback(6)
                if (SystemClock.elapsedRealtime() - this.lastClickTime >= 200L) {
                    // This Android settings action picks its screen from the package-name and
                    // channel-ID extras below.
                    val value = Intent("android.settings.CHANNEL_NOTIFICATION_SETTINGS")
                    value.putExtra("android.provider.extra.APP_PACKAGE", this.activity.packageName)
                    value.putExtra("android.provider.extra.CHANNEL_ID", "9901")
                    this.activity.startActivity(value)
                    this.lastClickTime = SystemClock.elapsedRealtime()
                }
            }
            1 -> {
                view.performHapticFeedback(6)
                if (SystemClock.elapsedRealtime() - this.lastClickTime >= 200L) {
                    AppUtils.openWebView(this.activity, "https://support.qq.com/product/YOUR_PRODUCT_ID", false)
                    this.lastClickTime = SystemClock.elapsedRealtime()
                }
            }
            2 -> {
                view.performHapticFeedback(6)
                if (SystemClock.elapsedRealtime() - this.lastClickTime >= 200L) {
                    AppUtils.openWebView(this.activity, "https://www.appsite.example/rule.html", true)
                    this.lastClickTime = SystemClock.elapsedRealtime()
                }
            }
            3 -> {
                view.performHapticFeedback(6)
                if (SystemClock.elapsedRealtime() - this.lastClickTime >= 200L) {
                    AppUtils.openWebView(this.activity, "https://docs.qq.com/doc/p/YOUR_DOCUMENT_ID", true)
                    this.lastClickTime = SystemClock.elapsedRealtime()
                }
            }
            else -> {
                view.performHapticFeedback(6)
                if (SystemClock.elapsedRealtime() - this.lastClickTime >= 200L) {
                    val value2 = Intent(this.activity, SupportMeActivity::class.java)
                    this.activity.startActivity(value2)
                    this.lastClickTime = SystemClock.elapsedRealtime()
                }
            }
        }
    }
}
