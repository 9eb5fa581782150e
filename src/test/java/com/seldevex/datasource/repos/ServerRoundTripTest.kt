/*
 * Drives the repositories against AppHost.server and checks the server's store after each step.
 * One test signs in by phone, then creates, lists, updates and deletes a guide, then creates,
 * renames, lists and deletes a plan. The other shows that a delete refused by the server leaves
 * the local schedule row.
 */
package com.seldevex.datasource.repos

import app.trip.data.LoginSyncRepository
import app.trip.net.ApiFailure
import app.trip.net.ApiSuccess
import app.trip.net.AuthService
import com.seldevex.datasource.ConnectivityChecker
import com.seldevex.datasource.local.entities.ScheduleDestEntity
import com.seldevex.datasource.local.entities.ScheduleEntity
import com.seldevex.datasource.local.entities.TripDestinationCity
import com.seldevex.datasource.local.entities.TripPlanEntity
import com.seldevex.datasource.local.entities.TripTipsEntity
import host.AppHost
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.ApiRoutes
import stubs.server.str

/** The app's own HTTP client reaches the server stand-in: phone sign-in, then a guide and a plan created, listed, updated, deleted. */
@RunWith(RobolectricTestRunner::class)
class ServerRoundTripTest {
    @Test
    fun signInThenGuideAndPlanThroughTheServer() = runBlocking {
        val crashes = AppHost.startCatchingCrashes()
        val store = AppHost.server.store
        val phone = "13800000000"
        val login = LoginSyncRepository(AuthService())
        assertTrue("code sent", login.isRequestAccepted(phone))
        // The code is read from the record the server saved for this phone when the code was
        // requested.
        val code = store.get(ApiRoutes.CODES, phone)!!.data.str("code")!!
        assertTrue(login.handleLogin(AuthService().registerWithCredentials(phone, code)) is ApiSuccess<*>)
        // The uid set by the login is the key the server's user record must have.
        val uid = ConnectivityChecker.getUid()
        assertNotNull(store.get(ApiRoutes.USERS, uid))

        val tipsRepo = TripTipsRepository()
        val city = TripDestinationCity(cityName = "杭州", cityCode = "330100", tipsId = 0)
        // The block writes to the flow's collector. single() fails unless exactly one result is
        // emitted.
        val created = flow { CreateTripTipsBlock(tipsRepo, "杭州三日", 3, "", uid, listOf(city), listOf(city), emptyList())(this) }
            .toList().single() as ApiSuccess<*>
        val tipsId = (created.data as TripTipsEntity).tipsId
        assertNotNull("guide on server", store.get(ApiRoutes.TIPS, tipsId))
        val listed = flow { with(TripTipsRepositoryGetAllTripsByUidNetworkBoundResource(true, tipsRepo, uid, uid)) { invokeSuspend() } }.toList()
        assertEquals("local list, then the server's saved", 2, listed.size)
        // The place's id, 77, is the key its record must have in the server's CONTENTS.
        val place = ScheduleDestEntity(77L, tipsId, 1, "西湖", null, "2026-12-20", "09:00", "11:00", "120.1,30.2", null, null, "杭州", 1L, 0, "poi", "330100", 0)
        tipsRepo.updateRecord(place).toList().single()
        assertEquals("西湖", store.get(ApiRoutes.CONTENTS, 77L)!!.data.str("address"))
        assertTrue(flow { DeleteTripTipsBlock(tipsRepo, tipsId, tipsId)(this) }.toList().single() is ApiSuccess<*>)
        assertNull(store.get(ApiRoutes.TIPS, tipsId))

        val planRepo = TripPlanRepository()
        val now = System.currentTimeMillis()
        // The plan's id is now, so the server's record is looked up by that value.
        val plan = TripPlanEntity(uid, now, "杭州", now, now, now + 86_400_000, 2, tipsId)
        assertTrue(planRepo.createAndUpdateTripPlan(plan, plan, plan).toList().single() is ApiSuccess<*>)
        plan.name = "杭州游"
        // The same call on an existing plan updates it, and the new name must reach the server.
        assertTrue(planRepo.createAndUpdateTripPlan(plan, plan, plan).toList().single() is ApiSuccess<*>)
        assertEquals("杭州游", store.get(ApiRoutes.PLANS, now)!!.data.str("name"))
        val history = planRepo.getTripPlanHistoryList(true, uid, uid).toList()
        assertEquals("local, then read again after the server's list was saved", 2, history.size)
        assertTrue(planRepo.deleteTripPlan(plan).toList().single() is ApiSuccess<*>)
        assertNull(store.get(ApiRoutes.PLANS, now))
        crashes.firstOrNull()?.let { throw it }
        // Unit makes runBlocking return Unit, so the test method's return type is void as JUnit
        // requires.
        Unit
    }

    @Test
    fun scheduleDeleteTheServerRefusesKeepsTheLocalRow() = runBlocking {
        AppHost.start()
        AppHost.signIn(token = "t-stale") // a token the server never gave: it answers the delete with 400
        val repo = ScheduleRepository()
        // The row is saved locally first, so there is something for the refused delete to leave.
        repo.mScheduleDao.save(ScheduleEntity(scheduleId = 6510L, createTime = 0L, type = 0))
        assertTrue(repo.deleteSchedule(6510L, 6510L).toList().single() is ApiFailure)
        // deleteByScheduleId returns the number of rows removed. A count of 1 shows the row
        // survived the failed delete, and the call also cleans it up.
        assertEquals("the local row stays (removed here)", 1, repo.mScheduleDao.deleteByScheduleId(6510L))
    }
}
