/*
 * Turns a tap on a backup entry, identified only by its file name, into a delete or a restore. The
 * mode fixed at construction picks the branch: 0 launches deleteBackup at once in the view model's
 * scope, and any other value shows a confirmation dialog that calls restoreBackup only when
 * confirmed.
 */
package app.ui.backup

import com.blankj.utilcode.util.SpanUtils
import app.ui.ConfirmDialogs
import android.app.Application
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import util.AppContext as AppHolder
import com.seldevex.v.ui.backup.AppDatabackupViewModel

internal class BackupItemClickHandler(
    private val mode: Int,
    private val viewModel: AppDatabackupViewModel
) : Function1<String, Unit> {
    override fun invoke(name: String) {
        when (mode) {
            0 -> viewModel.viewModelScope.launch { viewModel.deleteBackup(name) }
            else -> {
                val builder = SpanUtils()
                builder.append("恢复")
                builder.append(name)
                val application: Application = AppHolder.getApp()
                // The color follows the append of the name, and SpanUtils applies a style to the
                // most recent append, so only the name is tinted; for "a.bak" the text reads
                // 恢复a.bak备份.
                builder.setForegroundColor(ContextCompat.getColor(application, 2131099743))
                builder.append("备份")
                val text = builder.create()
                ConfirmDialogs.show(
                    AppHolder.getApp(), text, null, { viewModel.restoreBackup(name) })
            }
        }
    }
}
