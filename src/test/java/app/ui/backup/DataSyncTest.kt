package app.ui.backup

import com.seldevex.app.mood.composeRoots
import com.seldevex.app.mood.textNode
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.core.os.bundleOf
import androidx.test.core.app.ApplicationProvider
import com.blankj.utilcode.util.GsonUtils
import com.garbetix.cloud.sdk.CloudConfig
import com.seldevex.datasource.AppPreferences
import com.seldevex.datasource.local.AppDatabase
import com.seldevex.v.R
import com.seldevex.v.WelcomeActivity
import com.seldevex.v.ui.ContainerActivity
import host.AppHost
import androidx.work.ForegroundUpdater
import androidx.work.ListenableWorker
import androidx.work.ProgressUpdater
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.model.WorkSpec
import androidx.work.impl.utils.futures.SettableFuture
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.seldevex.datasource.work.UploadFileWorker
import java.util.UUID
import java.util.concurrent.Executors
import java.io.File
import java.time.Duration
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The data sync screen lists the photos not yet in the cloud; "全选" then "同步" uploads them to the default storage. */
@RunWith(RobolectricTestRunner::class)
class DataSyncTest {
    /** Laid out first: a grid composes its cells only in a layout pass. */
    private fun node(v: View, text: String): SemanticsNode? = textNode(composeRoots(v), text, layOut = true)

    private fun click(v: View, text: String) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        AppHost.await { node(v, text) }.config[SemanticsActions.OnClick].action!!.invoke()
    }

    @Test
    fun uploadsSelectedPhotos() {
        val crashes = AppHost.startCatchingCrashes()
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        // Prior state: consent given, auto marking on, a WebDAV storage chosen as default, one photo not uploaded yet.
        AppPreferences.mmkv().encode("key_frist_read_tips", false)
        AppPreferences.mmkv().encode("auto_mark", true)
        val db = AppDatabase.instance!!.openHelper.writableDatabase
        val storage = CloudConfig(secretId = "me", secretKey = "secret", address = "http://127.0.0.1:${AppHost.server.port}/dav/notes", configFlag = 3)
        db.execSQL("delete from t_remote_config")
        db.execSQL("insert or replace into t_remote_config (id, configs, ext1, create_time, url) values (?, ?, ?, ?, ?)",
            arrayOf<Any>(3737L, GsonUtils.toJson(storage), "1", 1L, ""))
        val photo = File(app.filesDir, "sync-3737.jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        db.execSQL("insert or replace into t_image (id, t_image_url, t_url, t_image_original_url, t_width, t_height, t_note_id, longitude, latitude, t_name, t_date) values (?, ?, '', ?, 1, 1, 0, 0, 0, 'sync', 1)",
            arrayOf<Any>(3737, photo.path, photo.path))

        // The app start reads the stored storages; then the data hub's sync row opens the screen.
        val welcome = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
        AppHost.await { shadowOf(welcome).nextStartedActivity }
        val intent = Intent(app, ContainerActivity::class.java)
            .putExtras(bundleOf("startDestination" to R.id.containerFragment, "id" to "AppDataSyncScreen"))
        val controller = Robolectric.buildActivity(ContainerActivity::class.java, intent).setup()
        val screen = controller.get().window.decorView
        click(screen, "全选")
        click(screen, "同步")
        // While it uploads the screen shows a spinner (an endless animation): the main looper runs one task at a time.
        // WorkManager's scheduler starts work only in the app's main process, which it can't tell here: the enqueued
        // upload is run as WorkManager runs it, with its own input.
        val workManager = WorkManager.getInstance(app) as WorkManagerImpl
        val executor = Executors.newSingleThreadExecutor()
        val specs = workManager.workDatabase.workSpecDao()
        var spec: WorkSpec? = null
        for (i in 0 until 500) {
            crashes.firstOrNull()?.let { throw it }
            spec = executor.submit<WorkSpec?> { specs.getAllWorkSpecIds().mapNotNull { specs.getWorkSpec(it) }
                .firstOrNull { it.workerClassName == UploadFileWorker::class.java.name } }.get()
            if (spec != null) break
            shadowOf(Looper.getMainLooper()).runOneTask(); Thread.sleep(10)
        }
        val params = WorkerParameters(UUID.fromString(spec!!.id), spec.input, emptyList(), WorkerParameters.RuntimeExtras(), 1, 0,
            executor, WorkManagerTaskExecutor(executor), WorkerFactory.getDefaultWorkerFactory(),
            ProgressUpdater { _, _, _ -> SettableFuture.create<Void>().apply { set(null) } }, ForegroundUpdater { _, _, _ -> error("no foreground") })
        val result = UploadFileWorker(app, params).startWork()
        for (i in 0 until 500) { if (result.isDone) break; shadowOf(Looper.getMainLooper()).runOneTask(); Thread.sleep(10) }
        assertTrue(result.get() is ListenableWorker.Result.Success)
        assertTrue(db.query("select t_url from t_image where id = 3737", arrayOf()).use { it.moveToFirst(); it.getString(0) }.isNotEmpty())
        // WorkManager marks the work done; the screen then ends its spinner and offers "全选" again.
        executor.submit { specs.setState(WorkInfo.State.SUCCEEDED, spec.id) }.get()
        for (i in 0 until 4000) { if (node(screen, "全选") != null) break; shadowOf(Looper.getMainLooper()).runOneTask(); Thread.sleep(5) }
        assertTrue(node(screen, "全选") != null)
        controller.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertTrue(AppHost.server.webDav.files.keys.contains("/dav/迹行日记/photos/sync-3737.jpg")) // named by its file name, not its local path
        // The store and the database outlive this test.
        AppPreferences.mmkv().encode("auto_mark", false)
        db.execSQL("delete from t_image where id = 3737"); db.execSQL("delete from t_remote_config where id = 3737")
        crashes.firstOrNull()?.let { throw it }
    }
}
