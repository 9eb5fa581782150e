/*
 * Handles the two steps of exporting tips. With type 0 it makes a rationale dialog's confirm
 * button start the export through TipsHomeAction. With any other type it receives the exported
 * path, closes the loading dialog and shows either a share dialog or an empty-tips notice.
 */
package app.home.tips

import com.blankj.utilcode.util.SpanUtils
import app.ui.ConfirmDialogs
import androidx.core.content.ContextCompat
import app.map2.LoadingDialogHelper
import app.permission.util.RationaleDialogBuilder
import app.trip.TripTipsVo
import app.ui.edit.ClickDispatcher
import app.ui.outline.ShareFileAction
import app.ui.outline.ResultFailure
import app.ui.outline.ResultSuccess
import com.seldevex.v.ui.main.FragmentTripTipsHome

/**
 * [type] 0 configures the rationale dialog to start the export,
 * any other value handles the exported file path.
 */
class FileShareCallback(
    private val home: FragmentTripTipsHome,
    private val data: TripTipsVo,
    private val type: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (type) {
            0 -> {
                val builder = value as RationaleDialogBuilder
                // Confirming runs TipsHomeAction type 1, which observes the export result with a
                // FileShareCallback of type 1.
                builder.onConfirm = TipsHomeAction(home, data, 1)
            }
            else -> {
                val path = value as String?
                LoadingDialogHelper.dismissLoading()
                // A non-empty path yields ResultSuccess after the share dialog is shown; an empty
                // path yields ResultFailure.
                val result = if (path!!.isNotEmpty()) {
                    val spanBuilder = SpanUtils()
                    spanBuilder.append("位置:")
                    spanBuilder.append(path)
                    spanBuilder.setForegroundColor(ContextCompat.getColor(home.requireContext(), 2131100689))
                    spanBuilder.appendSpace(20)
                    spanBuilder.append("管理文件>>")
                    spanBuilder.setFontSize(16, true)
                    // The click span covers the last appended text, so tapping that text hands off
                    // to ClickDispatcher with code 11.
                    spanBuilder.setClickSpan(
                        ContextCompat.getColor(home.requireContext(), 2131099730),
                        false,
                        ClickDispatcher(home, 11)
                    )
                    val content = spanBuilder.create()!!
                    // The share dialog's confirm action gets the same path that the message shows.
                    ConfirmDialogs.show(home, "分享", content, ShareFileAction(home, path))
                    ResultSuccess(Unit)
                } else {
                    ResultFailure
                }
                // On failure, confirming the notice runs TipsHomeAction type 2, which opens the
                // tips page.
                when (result) {
                    is ResultFailure -> ConfirmDialogs.show(
                        home,
                        "温馨提示",
                        "你的攻略还是空的,不能导出数据.",
                        TipsHomeAction(home, data, 2))
                    is ResultSuccess -> Unit
                }
            }
        }
    }
}
