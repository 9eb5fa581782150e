package host

import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import androidx.arch.core.executor.ArchTaskExecutor
import androidx.arch.core.executor.DefaultTaskExecutor
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.semantics.SemanticsActions
import androidx.room.MultiInstanceInvalidationService
import androidx.startup.InitializationProvider
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.viewpager2.widget.ViewPager2
import androidx.work.impl.WorkManagerImpl
import com.blankj.utilcode.util.Utils
import com.seldevex.app.mood.composeRoots
import com.seldevex.app.mood.textNode
import com.seldevex.app.todo.TodoAppDatabase
import com.seldevex.datasource.AppPreferences
import com.seldevex.datasource.local.AppDatabase
import com.seldevex.v.MainActivity
import com.seldevex.v.R
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import stubs.server.StubServer
import util.AppPaths
import java.io.File
import java.nio.file.Files
import java.nio.file.StandardCopyOption
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.ContinuationInterceptor

/**
 * The platform's part of an app start that Robolectric leaves to the test: binding Room's invalidation service
 * (declared by room-runtime's manifest), installing the manifest's androidx.startup provider, which runs the
 * app's initializers, external storage mounted as on a device (the app's own folder there holds exports and
 * backups), and the device's media store ([MediaStoreProvider], which takes the app's saves to the album). The server
 * stand-in is started first, so the initializers point the app at it.
 */
object AppHost {
    /** The stand-in of the app's own server (stubs/server), started once; the app is pointed at it. */
    val server: StubServer by lazy { StubServer(0).start() }

    /** The app's disk work on ArchTaskExecutor's IO threads (Room's queries and saves among it) not yet done; see [settle]. */
    private val diskWork = AtomicInteger()

    private object CountingTaskExecutor : DefaultTaskExecutor() {
        override fun executeOnDiskIO(runnable: Runnable) {
            diskWork.incrementAndGet()
            super.executeOnDiskIO { try { runnable.run() } finally { diskWork.decrementAndGet() } }
        }
    }

    fun start() {
        resumeComposeDispatcher()
        ArchTaskExecutor.getInstance().setDelegate(CountingTaskExecutor)
        System.setProperty("api.base.url", "http://127.0.0.1:${server.port}/")
        System.setProperty("thirdparty.base.url", "http://127.0.0.1:${server.port}/")
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        val app = ApplicationProvider.getApplicationContext<Application>()
        val service = ComponentName(app, MultiInstanceInvalidationService::class.java)
        val binder = Robolectric.setupService(MultiInstanceInvalidationService::class.java)
            .onBind(Intent().setComponent(service))
        shadowOf(app).setComponentNameAndServiceForBindService(service, binder)
        Robolectric.setupContentProvider(MediaStoreProvider::class.java, "media")
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.seldevex.v.androidx-startup")
    }

    /** Starts the app as [start] does and returns the list that the uncaught exceptions of every thread go to from then on. */
    fun startCatchingCrashes(): MutableList<Throwable> {
        start()
        val crashes = mutableListOf<Throwable>()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> crashes += e }
        return crashes
    }

    /**
     * Compose's main-thread dispatcher (AndroidUiDispatcher.Main) is one object for the whole run, while Robolectric drops the
     * main looper's messages and frame callbacks at the end of each test. Work handed to it just before a test ended (a
     * background load that came late) left it waiting for a message that was gone: no later test recomposed or ran its
     * Compose effects. Posts its dispatch again, as the dropped message and frame would have run it.
     */
    private fun resumeComposeDispatcher() {
        val dispatcher = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
        fun field(name: String) = AndroidUiDispatcher::class.java.getDeclaredField(name).apply { isAccessible = true }
        val callback = field("dispatchCallback").get(dispatcher)
        synchronized(field("lock").get(dispatcher)!!) {
            val handler = field("handler").get(dispatcher) as Handler
            if (field("scheduledTrampolineDispatch").getBoolean(dispatcher) && !handler.hasCallbacks(callback as Runnable)) handler.post(callback)
            if (field("scheduledFrameDispatch").getBoolean(dispatcher)) dispatcher.choreographer.run {
                removeFrameCallback(callback as Choreographer.FrameCallback)
                postFrameCallback(callback)
            }
        }
    }

    /**
     * [start] in a fresh process whose WorkManager runs the app's work: the app's process name (Robolectric leaves it
     * empty, and WorkManager runs work only in the app's process) and a WorkManager of this app. End with [stopWork].
     */
    fun startWithWork() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        app.applicationInfo.processName = app.packageName
        WorkManagerImpl.setDelegate(WorkManagerImpl(app, (app as Configuration.Provider).workManagerConfiguration))
        start()
    }

    /** Drops the WorkManager of [startWithWork], which would outlive the test. */
    fun stopWork() = WorkManagerImpl.setDelegate(null)

    /**
     * Signs in as a finished sign-in leaves the app's store: the login flag and [token] (UserSession.isLoggedIn), and
     * [uid] (UserSession.getUid) where given; without it the uid stays as it is.
     */
    fun signIn(uid: String? = null, token: String) {
        uid?.let { AppPreferences.mmkv.encode("uid", it) }
        AppPreferences.mmkv.encode("token", token)
        AppPreferences.mmkv.encode("login", true)
    }

    /**
     * Runs [block] with the test's app while blankj's app is the one that opened the databases, as a backup needs: it
     * copies the databases from the folder of blankj's app, and Robolectric gives each test a new app while the
     * databases stay open from the first one. blankj is put back afterwards. The checklists' database is opened too,
     * so a backup holds it.
     */
    fun withDatabaseApp(block: (Application) -> Unit) {
        val before = Utils.getApp()
        val helper = AppDatabase.instance!!.openHelper
        val dbApp = (helper.javaClass.declaredFields.first { Context::class.java.isAssignableFrom(it.type) }
            .apply { isAccessible = true }.get(helper) as Context).applicationContext as Application
        Utils.init(dbApp)
        TodoAppDatabase.getInstance(dbApp).openHelper.writableDatabase
        // blankj's activity list (its top activity hosts the app's confirm dialogs) follows the test's app's activities too.
        val app = ApplicationProvider.getApplicationContext<Application>()
        val activities = Class.forName("com.blankj.utilcode.util.UtilsActivityLifecycleImpl").getDeclaredField("INSTANCE")
            .apply { isAccessible = true }.get(null) as Application.ActivityLifecycleCallbacks
        if (app !== dbApp) app.registerActivityLifecycleCallbacks(activities)
        try { block(app) } finally { if (app !== dbApp) app.unregisterActivityLifecycleCallbacks(activities); Utils.init(before) }
    }

    /**
     * Runs [block], which restores a backup, then puts the open databases' files back under their names. A restore writes
     * new files there, which a device reads after the app restarts, while the open databases go on with the old ones: a
     * later backup would copy the restored files and miss what a test wrote since.
     */
    fun keepingOpenDatabases(block: () -> Unit) {
        val files = listOf("trip-db", "todo-db").flatMap { listOf(it, "$it-wal", "$it-shm") }.map { File(AppPaths.dbPath(it)) }.filter { it.exists() }
        val kept = files.map { File(it.path + ".open").apply { delete() }.toPath().also { link -> Files.createLink(link, it.toPath()) } }
        try { block() } finally { files.zip(kept).forEach { (file, link) -> Files.move(link, file.toPath(), StandardCopyOption.REPLACE_EXISTING) } }
    }

    /**
     * Opens the main screen's profile tab as its bottom bar does, taps the row showing [row] and gives the intent that the
     * row starts (null when it starts none).
     */
    fun fromProfile(row: String): Intent? {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<ViewPager2>(R.id.container)!!.setCurrentItem(2, false)
        await { textNode(composeRoots(main.window.decorView), row, layOut = true) }.config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
        return shadowOf(main).nextStartedActivity
    }

    /**
     * Runs the main looper until the app is at rest: none of its disk work running or waiting and nothing due on the main
     * thread, at two looks in a row. The loads that a screen has started have then all come, so none covers what the
     * test does next.
     */
    fun settle() {
        var rest = 0
        await { rest = if (diskWork.get() == 0 && shadowOf(Looper.getMainLooper()).isIdle) rest + 1 else 0; Unit.takeIf { rest >= 2 } }
    }

    /** Runs the main looper until [what] gives a value (background work of the app included), for up to 20 s (a loaded machine is slow). */
    fun <T> await(what: () -> T?): T {
        repeat(800) {
            shadowOf(Looper.getMainLooper()).idle()
            what()?.let { return it }
            Thread.sleep(25)
        }
        throw AssertionError("timed out")
    }
}
