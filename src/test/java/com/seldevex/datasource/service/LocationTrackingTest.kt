package com.seldevex.datasource.service

import app.filter.KalmanFilter
import app.location.LocationCell
import app.location.LocationClusterer
import app.location.LocationFilter
import app.location.LocationPoint2
import app.location3.LocationInfo
import com.amap.api.maps.AMapUtils
import com.amap.api.maps.model.LatLng
import com.seldevex.app.location.LatLong
import java.lang.reflect.Modifier
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkManager
import app.location.LocationWorkScheduler
import app.permission.util.PermissionHelper
import app.trip.data.AppServices
import com.seldevex.app.mood.databinding.MoodFragmentNew2NoteLayoutBinding
import com.seldevex.app.mood.openMoodHome
import com.seldevex.datasource.AppPreferences
import com.seldevex.datasource.UserSession
import com.seldevex.datasource.utils.ScreenListener
import host.AppHost
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * With auto check-in on, the scheduled worker starts the location service, whose fix reaches today's location log;
 * the mood home's track switch turns it on.
 */
@RunWith(RobolectricTestRunner::class)
class LocationTrackingTest {
    @Test
    fun fixReachesLocationLog() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        AppHost.startWithWork()
        val crashes = mutableListOf<Throwable>()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> crashes += e }
        System.setProperty("stub.location.latitude", "30.2741") // the device is in Hangzhou
        System.setProperty("stub.location.longitude", "120.1551")
        AppPreferences.mmkv.encode("KEY_ENABLE_POWER_SAVING", false) // the plain mode: an earlier test may have left power saving on
        freshLocationFilter()
        UserSession.setAutoMark(true)
        LocationWorkScheduler.scheduleLocationWork()
        // The system starts the service that the worker asks for.
        val intent = AppHost.await {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            shadowOf(app).nextStartedService?.takeIf { it.component?.className == LocationCenterService::class.java.name }
        }
        val service = Robolectric.buildService(LocationCenterService::class.java, intent).create().get()
        service.onStartCommand(intent, 0, 1)
        // The screen goes off before the first fix comes (the system's broadcast, handed over at once).
        shadowOf(app).registeredReceivers.map { it.broadcastReceiver }.filterIsInstance<ScreenListener>().single()
            .onReceive(app, Intent(Intent.ACTION_SCREEN_OFF))
        val logs = AppServices.trackRepository() // the location log as the app reads it back
        val row = AppHost.await {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            runBlocking { logs.getLatestLocation() }?.takeIf { it.latitude > 30.27 && it.latitude < 30.28 }
        }
        assertEquals(120.1551, row.longitude, 0.001)
        UserSession.setAutoMark(false)
        listOf("latitude", "longitude").forEach { System.clearProperty("stub.location.$it") }
        AppHost.stopWork()
        crashes.firstOrNull()?.let { throw it }
    }

    /** The mood home's track switch, turned on with location granted, stores auto-mark and starts the location work. */
    @Test
    fun moodHomeSwitchStartsTracking() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        AppHost.startWithWork()
        val crashes = mutableListOf<Throwable>()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> crashes += e }
        UserSession.setAutoMark(false)
        shadowOf(app).grantPermissions(*PermissionHelper.LOCATION_PERMISSIONS)
        val (_, home) = openMoodHome()
        // The home's "+" button opens its sheet, which holds the switch ("自动记录").
        val binding = home.binding as MoodFragmentNew2NoteLayoutBinding
        binding.toggleFab.performClick()
        val switch = AppHost.await { binding.sheetContent.optionSwitch.takeIf { it.hasOnClickListeners() && it.isShown } }
        switch.performClick()
        assertTrue(switch.isChecked && UserSession.isAutoMark())
        assertEquals(1, WorkManager.getInstance(app).getWorkInfosForUniqueWork("LocationServer").get().size)
        UserSession.setAutoMark(false)
        LocationWorkScheduler.scheduleLocationWork()
        AppHost.stopWork()
        crashes.firstOrNull()?.let { throw it }
    }
    /**
     * Queued points are clustered by ground distance: a walk with a fix every 40 m is no stay, and of the points
     * saved none lies on the walk; the stop after it, six fixes within a few metres, is saved where it is, its smoothed
     * points longitude first as they came.
     */
    @Test
    fun clusteringFindsTheStopNotTheWalk() {
        AppHost.start()
        val logs = AppServices.trackRepository()
        val stop = LatLng(30.6600, 104.0600) // Chengdu: no other test's fixes lie there
        val start = System.currentTimeMillis() - 20 * 60_000L
        val walk = (0 until 6).map { i -> LocationPoint2(start + i * 30_000L, stop.longitude - 0.0025, stop.latitude + 0.0036 * (i + 1) / 10) }
        val stay = (0 until 6).map { i ->
            LocationPoint2(start + (6 + i) * 60_000L, stop.longitude + (i % 3) * 0.00001, stop.latitude + (i % 2) * 0.00001)
        }
        val here = LocationInfo("成都市", LatLong(stop.latitude, stop.longitude), "成都市", district = "青羊区")
        val before = runBlocking { logs.trackDao.queryLocationLogs(0, Long.MAX_VALUE) }.map { it.id }.toSet()
        runBlocking { LocationClusterer(logs).clusterPoints(walk + stay, LocationCell(here, false)) }
        val saved = runBlocking { logs.trackDao.queryLocationLogs(0, Long.MAX_VALUE) }.filter { it.id !in before }
            .map { AMapUtils.calculateLineDistance(LatLng(it.latitude, it.longitude), stop) }
        assertTrue("saved at ${saved.joinToString()} m from the stop", saved.isNotEmpty() && saved.all { it < 30f })
    }
}

/**
 * The process's one location filter (LocationFilter: its Kalman filter and last fix, which smooth each fix toward
 * the earlier ones) starts afresh, as in a new process: a test's device is elsewhere than the last test's.
 */
internal fun freshLocationFilter() {
    val fresh = KalmanFilter(2.0)
    KalmanFilter::class.java.declaredFields.filter { !Modifier.isStatic(it.modifiers) }
        .forEach { it.isAccessible = true; it.set(LocationFilter.filter, it.get(fresh)) }
    LocationFilter.previousPoint.apply { latitude = 0.0; longitude = 0.0 }
    LocationFilter.lastLocation = null
    LocationFilter.lastTime = 0L
    LocationFilter.lastSpeed = 0f
}
