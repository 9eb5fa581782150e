/*
 * Puts a uid into the preferences and one "insert" entry holding a bookmark's JSON into the sync
 * queue, then starts SyncDataWorker by hand and waits for its result. It then checks that the
 * server's bookmark store holds that bookmark with the uid added, and that the queue entry is
 * gone. The uid and the queue row must both exist before startWork is called. Crashes caught from
 * the start are rethrown only after the assertions.
 */
package com.seldevex.datasource.work

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.work.Data
import androidx.work.ForegroundUpdater
import androidx.work.ProgressUpdater
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.seldevex.datasource.AppPreferences
import com.seldevex.datasource.local.AppDatabase
import com.seldevex.datasource.local.dao.SyncDataSetEntity
import host.AppHost
import java.util.UUID
import java.util.concurrent.Executors
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The sync worker sends a queued bookmark change to the server and clears it from the queue. */
@RunWith(RobolectricTestRunner::class)
class SyncDataWorkerTest {
    @Test
    fun queuedBookmarkReachesServer() {
        val crashes = AppHost.startCatchingCrashes()
        AppPreferences.putString("uid", "u-31")
        val dao = AppHost.await { AppDatabase.instance }.getSyncDataSetDao()
        val bookmark = """{"id":3101,"url":"https://example.com/a","cover":"","path":"","title":"West Lake","summary":"","createTime":1}"""
        // runBlocking holds the test until the row is stored, so the worker starts with the entry
        // already in the queue.
        runBlocking { dao.insertAll(listOf(SyncDataSetEntity(5, 1, "insert", bookmark))) }

        // As WorkManager runs it: a worker built with its parameters, started, its future awaited.
        val context = ApplicationProvider.getApplicationContext<Context>()
        val executor = Executors.newSingleThreadExecutor()
        // Both executors are the one single-thread executor. The progress and foreground updaters
        // throw, so any such call fails the worker instead of passing unnoticed.
        val params = WorkerParameters(UUID.randomUUID(), Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(), 1, 0,
            executor, WorkManagerTaskExecutor(executor), WorkerFactory.getDefaultWorkerFactory(),
            ProgressUpdater { _, _, _ -> error("no progress") }, ForegroundUpdater { _, _, _ -> error("no foreground") })
        val future = SyncDataWorker(context, params).startWork()
        // get() is called only once isDone is true, so it never blocks. Until then the block
        // yields null.
        val result = AppHost.await { future.takeIf { it.isDone }?.get() }
        assertTrue(result is ListenableWorker.Result.Success)

        // single fails if no stored bookmark, or more than one, has id 3101.
        val saved = AppHost.server.store.all("bookmarks").map { it.data }.single { it.get("id").asLong == 3101L }
        assertEquals("West Lake", saved.get("title").asString)
        // The JSON has no uid field, so "u-31" can only come from the preference set before the
        // worker ran.
        assertEquals("u-31", saved.get("uid").asString)
        // Type 1 is the second field of the queued entity, so an empty list means the entry was
        // cleared.
        assertTrue(runBlocking { dao.listByType(1) }.isEmpty())
        crashes.firstOrNull()?.let { throw it }
    }
}
