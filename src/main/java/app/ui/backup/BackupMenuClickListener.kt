/*
 * Handles taps on the data-management menu, where kind picks one of five actions: a storage
 * permission request, the export file list, local media import, the remote data manager, or the
 * cloud sync screen. Every branch gives haptic feedback first. It then runs its action only if at
 * least 200 ms have passed since the last accepted tap on this instance, so a quick double tap
 * fires once. The media-import branch shows an explanatory dialog until ImportDialogAction kind 0
 * clears the preference flag; after that, taps go straight to folder selection.
 */
package app.ui.backup

import app.ui.ConfirmDialogs
import android.content.Intent
import android.os.SystemClock
import android.view.HapticFeedbackConstants
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import app.core2.CoreUtils
import app.converter.MediaPayload
import app.permission.util.PermissionHelper
import app.permission.util.PermissionRationale
import app.location2.LambdaAdapter
import com.blankj.utilcode.util.ToastUtils
import com.seldevex.datasource.AppPreferences
import com.seldevex.datasource.UserSession
import com.seldevex.v.ui.backup.AppDataManagerFragment
import com.seldevex.v.ui.export.ExportFileListActivity

class BackupMenuClickListener(private val fragment: AppDataManagerFragment, private val kind: Int) : View.OnClickListener {
    /**
     * Every branch shares this field. It starts at 0, so the first tap passes once uptime exceeds
     * 200 ms. Example: after a tap is accepted at 1000, a tap at 1150 is dropped because 150 <
     * 200, while one at 1250 runs.
     */
    private var lastClickTime: Long = 0

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                view.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
                val currentTime = SystemClock.elapsedRealtime()
                // The haptic feedback above still fires for taps that this check drops.
                if (currentTime - lastClickTime >= 200) {
                    PermissionHelper.requestPermissionsWithDialog(fragment.requireContext(), PermissionRationale(0), PermissionHelper.STORAGE_ACCESS_PERMISSIONS, false, LambdaAdapter(fragment, 4))
                    // The clock is read again after the action, so time spent inside the action
                    // also counts toward the 200 ms window.
                    lastClickTime = SystemClock.elapsedRealtime()
                }
            }
            1 -> {
                view.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
                val currentTime = SystemClock.elapsedRealtime()
                if (currentTime - lastClickTime >= 200) {
                    fragment.startActivity(Intent(fragment.requireActivity(), ExportFileListActivity::class.java))
                    lastClickTime = SystemClock.elapsedRealtime()
                }
            }
            2 -> {
                view.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
                val currentTime = SystemClock.elapsedRealtime()
                if (currentTime - lastClickTime >= 200) {
                    // Defaults to true, so the tips dialog keeps appearing until
                    // ImportDialogAction kind 0 stores false.
                    if (AppPreferences.mmkv.decodeBool("showImportLocalMediaResTips", true)) {
                        com.blankj.utilcode.util.SpanUtils().apply {
                            append("将读取手机相册中带地理位置或者不带的照片,视频信息,根据地理位置和时间自动为你生成历史时间轴,")
                            append("仅读取本地相册数据,不会上传任何数据到云端")
                            // This is set after the second append, so the color styles the
                            // local-only sentence.
                            setForegroundColor(ContextCompat.getColor(fragment.requireContext(), 2131100689))
                            append("请授予始终放的权限,App体验会更好.")
                            ConfirmDialogs.show(fragment, "导入本地历史照片", create()!!, ImportDialogAction(fragment, 0))
                        }
                    } else {
                        fragment.selectMediaFolder()
                    }
                    lastClickTime = SystemClock.elapsedRealtime()
                }
            }
            3 -> {
                view.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
                val currentTime = SystemClock.elapsedRealtime()
                if (currentTime - lastClickTime >= 200) {
                    fragment.openRemoteDataManager()
                    lastClickTime = SystemClock.elapsedRealtime()
                }
            }
            else -> {
                view.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
                val currentTime = SystemClock.elapsedRealtime()
                if (currentTime - lastClickTime >= 200) {
                    // Without this setting, only a toast asking for cloud storage configuration
                    // appears and no screen opens.
                    if (!UserSession.isAutoMark()) {
                        ToastUtils.showShort("请先设置云存储相关配置")
                    } else {
                        val action = MediaPayload(2131361931, bundleOf("id" to "AppDataSyncScreen"))
                        CoreUtils.startContainerWithArgs(fragment.requireContext(), action)
                    }
                    lastClickTime = SystemClock.elapsedRealtime()
                }
            }
        }
    }
}
