package app.ui.backup

import android.app.Application
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.util.AppHolder
import com.seldevex.v.ui.backup.AppDatabackupViewModel

/**
 * Mode 0 deletes the named backup. Any other mode builds a text around the name and passes
 * restoreBackup along as a callback.
 */
internal class BackupItemClickHandler(
    private val mode: Int,
    private val viewModel: AppDatabackupViewModel
) : Function1<String, Unit> {
    override fun invoke(name: String) {
        when (mode) {
            // Deletion runs in viewModelScope, so it is cancelled if the view model is cleared
            // first.
            0 -> viewModel.viewModelScope.launch { viewModel.deleteBackup(name) }
            else -> {
                val builder = com.blankj.utilcode.util.b()
                builder.a("恢复")
                builder.a(name)
                val application: Application = AppHolder.getApp()
                // The colour is resolved against the application context, not an activity theme.
                builder.c = ContextCompat.getColor(application, 2131099743)
                builder.a("备份")
                val text = builder.e()
                com.bumptech.glide.e.q(
                    AppHolder.getApp(), text, null, { viewModel.restoreBackup(name) }, 6
                )
            }
        }
    }
}
