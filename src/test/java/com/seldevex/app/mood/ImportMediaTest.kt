/*
 * Drives the local-photo import end to end under Robolectric: FakeMediaStore serves two photos,
 * the Camera folder is picked in the data hub's popup, the queued ImportLocalMediaWorker is
 * rebuilt from its stored input and started by hand, and t_image is then polled through Room until
 * the rows appear.
 */
package com.seldevex.app.mood

import android.Manifest
import android.app.Application
import android.content.Context
import android.graphics.Rect
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import androidx.work.Data
import androidx.work.ForegroundUpdater
import androidx.work.ProgressUpdater
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import app.permission.util.PermissionHelper
import app.trip.data.AppServices
import com.seldevex.app.mood.work.ImportLocalMediaWorker
import com.seldevex.datasource.AppPreferences
import com.seldevex.v.ui.ContainerActivity
import host.AppHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.Executors

/**
 * A folder chosen in the data hub's media folder popup is kept; opening the mood home queues the import of the
 * chosen folders' new photos; the import stores them as
 * footprints in Room, a photo with GPS (WGS-84) with the address of the nearest place on the map (GCJ-02).
 */
@RunWith(RobolectricTestRunner::class)
class ImportMediaTest {
    @Test
    fun newPhotoImported() {
        // Anything collected here is rethrown inside the count poll and at the end, so a
        // background error fails fast instead of waiting out frame's timeout.
        val crashes = AppHost.startCatchingCrashes()
        AppPreferences.saveImportLocalFolders(emptyList())
        // photos is a companion-level list shared by every test in the JVM, so it is reset first.
        FakeMediaStore.photos.clear()
        // The values fill the provider's first nine columns in order; this photo has zero
        // coordinates, yet the test expects exactly one row for it.
        FakeMediaStore.photos += arrayOf<Any?>(5301L, 100, 100, 1_765_000_000_000L, 1_765_000_000L, "image/jpeg", 0.0, 0.0, "/sdcard/DCIM/c.jpg")
        FakeMediaStore.photos += arrayOf<Any?>(5302L, 100, 100, 1_765_000_000_000L, 1_765_000_000L, "image/jpeg", 31.230306, 121.471153, "/sdcard/DCIM/d.jpg")
        Robolectric.setupContentProvider(FakeMediaStore::class.java, "media")
        // The folder is chosen in the data hub's "导入本地历史照片" popup, whose rows show (it was as high as the navigation bar).
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(*PermissionHelper.STORAGE_PERMISSIONS, Manifest.permission.ACCESS_MEDIA_LOCATION)
        val hub = Robolectric.buildActivity(ContainerActivity::class.java, AppHost.fromProfile("数据管理")).setup().get()
        AppHost.await { hub.findViewById<View>(com.seldevex.v.R.id.mediaFolderItem) }.performClick()
        val row = frame { allViews(hub.window.decorView).firstOrNull { it is TextView && it.text == "Camera" } }
        assertTrue(row.getGlobalVisibleRect(Rect()))
        // The label may not be clickable itself, so its nearest ancestor with a click listener is
        // tapped.
        generateSequence(row) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        hub.window.decorView.findViewById<View>(R.id.actionButton)!!.performClick()
        // 7 is the bucket_id FakeMediaStore appends to every row, so the saved list holds only the
        // Camera folder.
        assertEquals(listOf(7), frame { AppPreferences.getImportLocalFolders().map { it.bucketId }.takeIf { it.isNotEmpty() } })
        openMoodHome()
        // As WorkManager's scheduler runs the queued import (Robolectric's job scheduler doesn't): built with its input, started.
        val context = ApplicationProvider.getApplicationContext<Context>()
        // WorkManager tags each request with its worker's class name, and that tag finds the
        // import queued by the mood home.
        val queued = frame { WorkManager.getInstance(context).getWorkInfosByTag(ImportLocalMediaWorker::class.java.name).get()
            .firstOrNull { it.state == WorkInfo.State.ENQUEUED } }
        val executor = Executors.newSingleThreadExecutor()
        // Reading the stored input on the executor thread and awaiting it gives the worker the
        // exact Data that was queued.
        val input = executor.submit<Data> { WorkManagerImpl.getInstance(context).workDatabase.workSpecDao().getWorkSpec(queued.id.toString())!!.input }.get()
        // The progress and foreground updaters throw, so any call to them fails the run;
        // startWork's future is not awaited, because the poll below waits on the database instead.
        ImportLocalMediaWorker(context, WorkerParameters(queued.id, input, emptyList(), WorkerParameters.RuntimeExtras(), 1, 0,
            executor, WorkManagerTaskExecutor(executor), WorkerFactory.getDefaultWorkerFactory(),
            ProgressUpdater { _, _, _ -> error("no progress") }, ForegroundUpdater { _, _, _ -> error("no foreground") })).startWork()
        val dao = AppServices.imageRepository().imageDao
        val count = frame {
            crashes.firstOrNull()?.let { throw it }
            // The row is found by the content uri formed from the photo's _id 5301.
            dao.db.query("select count(*) from t_image where t_image_original_url = ?", arrayOf("content://media/external/images/media/5301"))
                .use { c -> c.moveToFirst(); c.getInt(0).takeIf { it > 0 } }
        }
        assertEquals(1, count)
        // The GPS-tagged photo's t_name and city are joined with a space so they can be compared
        // in one assertion.
        val placed = dao.db.query("select t_name, city from t_image where t_image_original_url = ?", arrayOf("content://media/external/images/media/5302"))
            .use { c -> c.moveToFirst(); c.getString(0) + " " + c.getString(1) }
        assertEquals("人民大道201号 上海市", placed)
        crashes.firstOrNull()?.let { throw it }
    }
}
