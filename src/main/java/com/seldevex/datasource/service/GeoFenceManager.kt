/*
 * Keeps the user's schedules in memory by numeric id and fires any schedule whose coordinates lie
 * within 200 of a location fix. updateSchedules(0) reloads all of them from the repository, and
 * any other id drops one entry. A fired schedule is posted as an arrival on the UI thread, then
 * persisted with auto-location off. Each non-null sync result removes it from the map and posts a
 * sticky update event.
 */
package com.seldevex.datasource.service

import android.content.Context
import androidx.collection.SimpleArrayMap
import com.amap.api.maps.model.LatLng
import com.seldevex.datasource.UserSession
import com.seldevex.datasource.local.entities.ScheduleEntity
import com.seldevex.datasource.vo.Schedule
import app.geo.GeoUtil
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ThreadUtils
import app.location3.LocationInfo
import app.trip.data.ScheduleRepository
import app.location.CallbackRunnable

class GeoFenceManager(applicationContext: Context) {

    val context: Context = applicationContext

    private val scheduleDao by lazy { ScheduleRepository() }

    /**
     * Shared by updateSchedules, checkGeoFences and persistSchedule, and keyed by the schedule's
     * id parsed as an Int.
     */
    internal val schedules = SimpleArrayMap<Int, Schedule>()


    suspend fun updateSchedules(id: Int) {
        if (id == 0) {
            // Id 0 reloads every stored row of the current user and parses its JSON body into a
            // Schedule.
            val list = app.trip.data.ScheduleByUidFlow(scheduleDao, UserSession.getUid()).load() as List<ScheduleEntity>
            val event = list.map {
                GsonUtils.fromJson<Schedule>(
                    it.contentJson, GsonUtils.getType(
                        Schedule::class.java
                    )
                ).apply {
                    // The ids come from the entity columns and override whatever the JSON held.
                    this.id = it.id.toString()
                    this.scheduleId = it.scheduleId.toString()
                    this.eventID = it.eventID
                }
            }
            // put replaces entries with the same id, and entries absent from the reload stay in
            // the map.
            event.forEach { s ->
                schedules.put(s.id.toInt(), s)
            }
        } else {
            schedules.remove(id)
        }
    }

    suspend fun checkGeoFences(latLong: LocationInfo) {
        if (schedules.isEmpty()) return
        // The keys are copied first because persistSchedule can remove entries from the map while
        // this loop runs.
        val keys = (0 until schedules.size()).map { schedules.keyAt(it) }
        for (key in keys) {
            schedules[key]?.let {
                if (GeoUtil.distance(
                        it.latitude,
                        it.longitude,
                        LatLng(latLong.latLong.latitude, latLong.latLong.longitude)
                    ) <= 200f
                ) {
                    postGeoFence(it)
                    persistSchedule(it.id.toInt())
                }
            }
        }
    }

    suspend fun persistSchedule(scId: Int) {
        // Zero and negative ids are skipped, so this path never reaches the reload branch of
        // updateSchedules.
        if (scId <= 0) return
        val it=schedules[scId]?:return
        // This is set before serializing, so the stored JSON carries the flag as false.
        it.isAutoLocation=false
        scheduleDao.syncSchedule(
            ScheduleEntity(
                it.id.toInt(),
                it.scheduleId.toLong(),
                UserSession.getUid(),
                GsonUtils.toJson(it),
                System.currentTimeMillis(),
                it.startTime,
                it.endTime,
                10,
                it.eventID,
                0,
                1
            )
        ).collect {
            // 通知UI
            if (it != null) {
                // With scId above zero this removes the entry, so checkGeoFences stops firing for
                // it.
                updateSchedules(scId)
                postScheduleUpdate(scId)
            }
        }
    }


    private fun postGeoFence(schedule: Schedule) {
        ThreadUtils.runOnUiThread {
            UserSession.setLostSchedule(schedule.id.toInt(), schedule.scheduleId.toLong())
            // The arrival notice (channel "9901"), built by CallbackRunnable's first branch.
            CallbackRunnable(this, schedule, 0).run()
        }
    }

    internal suspend fun postScheduleUpdate(updateItem: Int) {
        val list = app.trip.data.ScheduleByUidFlow(scheduleDao, UserSession.getUid()).load()
        // The list is loaded on the caller's coroutine, and only the sticky post runs on the UI
        // thread, 500 ms later.
        ThreadUtils.runOnUiThreadDelayed({
            PostEventUtils.postEvent2Sticky(UpdateEvent(updateItem, list))
        }, 500L)
    }

    companion object {
        /** [postScheduleUpdate] of [owner], in the static form its continuation (app.location.GeoFenceStartContinuation) calls. */
        @JvmStatic
        suspend fun postScheduleUpdate(owner: GeoFenceManager, updateItem: Int) = owner.postScheduleUpdate(updateItem)
    }
}
