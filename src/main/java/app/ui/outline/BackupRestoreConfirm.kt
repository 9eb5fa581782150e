package app.ui.outline

import androidx.lifecycle.lifecycleScope
import app.ui.backup.restoreDataCoroutine
import com.seldevex.v.ui.backup.DataBackupActivity
import kotlinx.coroutines.launch

/** Confirmed restore of the backup [name] on the backup screen (was ActionRunner kind 6). */
class BackupRestoreConfirm(private val activity: DataBackupActivity, private val name: String) : () -> Unit {
    override fun invoke() {
        activity.lifecycleScope.launch { restoreDataCoroutine(activity, name) }
    }
}
