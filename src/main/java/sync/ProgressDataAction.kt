package sync

import androidx.work.workDataOf
import com.seldevex.datasource.work.UploadFileWorker

// Reports the outcome for one uploaded item as worker progress.
fun progressDataAction(worker: UploadFileWorker): suspend (String, Boolean) -> Unit = { item, succeeded ->
    val state = if (succeeded) "succeed" else "fail"
    worker.setProgress(workDataOf("state" to state, "item" to item))
}
