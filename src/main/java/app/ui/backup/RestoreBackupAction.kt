/*
 * Restores a backup from a saved remote config and, on success, stops the location service and
 * shows a centered popup telling the user to restart the app. mutableHasConfig is true only while
 * the restore runs; an exception from restoreBackup propagates and skips the reset to false. A
 * failed restore only logs a message.
 */
package app.ui.backup

import android.app.Application
import android.content.Intent
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import razerdp.util.animation.ScaleConfig
import razerdp.util.animation.AnimationHelper
import com.google.android.material.button.MaterialButton
import com.seldevex.datasource.local.dao.RemoteConfigEntity
import com.seldevex.datasource.service.LocationCenterService
import com.seldevex.v.R
import com.seldevex.v.ui.backup.AppRemoteCloudConfigViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.playservices.logIfNotEmpty
import razerdp.basepopup.QuickPopupBuilder
import razerdp.basepopup.QuickPopupConfig
import util.AppContext

internal class RestoreBackupAction(
    private val configEntity: RemoteConfigEntity,
    private val viewModel: AppRemoteCloudConfigViewModel,
) {
    suspend operator fun invoke() {
        val configs = configEntity.configs
        viewModel.mutableHasConfig.value = true
        // withContext suspends the caller until restoreBackup returns, keeping the blocking work
        // off the calling thread.
        val restored = withContext(Dispatchers.IO) {
            app.backup.BackupManager.restoreBackup(configs, configEntity.url)
        }
        viewModel.mutableHasConfig.value = false
        if (restored) {
            val intent = Intent(AppContext.getApp(), LocationCenterService::class.java)
            // A failure to stop the service is printed and ignored so the popup still appears.
            try {
                AppContext.getApp().stopService(intent)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            val application: Application = AppContext.getApp()
            val popupBuilder = QuickPopupBuilder.with(application)
            popupBuilder.contentView(R.layout.yes_no_layout)
            // Outside taps and back are both disabled, so the popup cannot be dismissed that way.
            val popupConfig = QuickPopupConfig().gravity(Gravity.CENTER).fadeInAndOut(true).outSideDismiss(false)
                .outSideTouchable(false).backpressEnable(false)
            val showAnimation = AnimationHelper.asAnimation()
            // the same shared animation config is reused for both animations
            val animationConfig: ScaleConfig = ScaleConfig.CENTER
            // ScaleConfig.CENTER is a shared object: its duration is saved here, set to 250 ms for
            // both animations, and put back once the popup config is built.
            val previousDuration = animationConfig.duration
            animationConfig.duration = 250L
            showAnimation.withScale(animationConfig)
            val configWithShow = popupConfig.withShowAnimation(showAnimation.toShow())
            val dismissAnimation = AnimationHelper.asAnimation()
            animationConfig.duration = 250L
            dismissAnimation.withScale(animationConfig)
            popupBuilder.config(
                configWithShow.withDismissAnimation(dismissAnimation.toDismiss())
                    .withClick(R.id.btnAccept, View.OnClickListener { }, true)
                    .withClick(R.id.btnCancel, View.OnClickListener { }, true)
            )
            animationConfig.duration = previousDuration
            val window = popupBuilder.show()
            val title: TextView = window.findViewById<AppCompatTextView>(R.id.title)
            val subTitle: TextView = window.findViewById<AppCompatTextView>(R.id.subTitle)
            val btnAccept: View = window.findViewById<MaterialButton>(R.id.btnAccept)
            val btnCancel: View = window.findViewById<MaterialButton>(R.id.btnCancel)
            // Accept leaves the layout while cancel keeps its space but is hidden, so no button
            // closes the popup and the user is left to restart the app, as the subtitle asks.
            btnAccept.visibility = View.GONE
            btnCancel.visibility = View.INVISIBLE
            title.text = "还原成功"
            subTitle.text = "请手动重启应用后还原数据"
        } else {
            "还原失败".logIfNotEmpty()
        }
    }
}
