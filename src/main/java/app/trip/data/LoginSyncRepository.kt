package app.trip.data

import androidx.room.CoroutinesRoom
import app.backup.BookmarkRepository
import app.backup.ScheduleRepository2
import app.backup.TripPlanRepository
import app.data.room.DaoCallable
import app.trip.net.AccountRequestSuspend
import app.trip.net.ApiCompleted
import app.trip.net.ApiHelper
import app.trip.net.ApiResult
import app.trip.net.ApiSuccess
import app.trip.net.AuthService
import com.seldevex.datasource.AppPreferences
import com.seldevex.datasource.local.entities.StatisticsTripTipsEntity
import com.seldevex.datasource.remote.dto.LoginInfoDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Repository that processes login responses and stores the session.
 */
class LoginSyncRepository(val service: AuthService) {

    /**
     * Created on first use, so failed logins never construct these repositories.
     */
    private val scheduleRepository by lazy { ScheduleRepository2() }
    private val planRepository by lazy { TripPlanRepository() }
    private val bookmarkRepository by lazy { BookmarkRepository() }

    private val savedPlacesByPodcastName = mutableListOf<Any>()
    private var cachedSavedPlaces = StatisticsTripTipsEntity(0, 0)
    private val tripScopedPlaces = mutableListOf<Any>()

    /**
     * Handles an [ApiResult] from a login request: on success it stores the
     * token, the login flag and the uid, runs the uid statements of the
     * schedule, plan and bookmark DAOs, and then runs [UserInfoFetchJob] on the
     * IO dispatcher. The original result is returned unchanged.
     *
     * @param result the result emitted by the login request.
     * @return the original [result], for chaining.
     */
    suspend fun handleLogin(result: ApiResult<*>): ApiResult<*> {
        // Failed results skip every write and are returned as they came.
        if (!ApiHelper.isSuccess(result)) {
            return result
        }
        // Throws ClassCastException if the success value is not a LoginInfoDto.
        val loginInfo = (result as ApiSuccess).value as LoginInfoDto
        // Token and login flag are stored before the DAO steps, so a later exception leaves them
        // saved.
        AppPreferences.putString("token", loginInfo.token)
        AppPreferences.putBoolean("login", true)
        val uid = loginInfo.user.uid
        AppPreferences.putString("uid", uid)

        // Each DAO step is skipped when its repository has no DAO; the three run in this order,
        // each in its own transaction.
        scheduleRepository.scheduleDao?.let { dao ->
            CoroutinesRoom.execute(dao.__db, true, DaoCallable(dao, uid, 15))
        }
        planRepository.planDao?.let { dao ->
            CoroutinesRoom.execute(dao.__db, true, DaoCallable(dao, uid, 10))
        }
        bookmarkRepository.bookmarkDao?.let { dao ->
            CoroutinesRoom.execute(dao.__db, true, DaoCallable(dao, uid, 17))
        }

        // Starts only after all three DAO statements have completed.
        withContext(Dispatchers.IO, UserInfoFetchJob(uid))

        return result
    }

    /** The same as [handleLogin]. */
    suspend fun handleLoginResult(result: ApiResult<*>): ApiResult<*> = handleLogin(result)

    /**
     * Sends [value] to the account service on the IO dispatcher and tells
     * whether the result is a success or an [ApiCompleted].
     */
    suspend fun isRequestAccepted(value: String): Boolean {
        val result = withContext(Dispatchers.IO, AccountRequestSuspend(value))
        // An accepted result counts like a success; any other result gives false.
        return ApiHelper.isSuccess(result) || result is ApiCompleted
    }

    /** The VIP packages on offer, as a result: a success holds the list of packages. */
    suspend fun fetchVipPackages(): ApiResult<List<com.seldevex.datasource.remote.dto.VipPackage>> =
        try {
            ApiHelper.toResult(service.getVipPackage())
        } catch (e: Exception) {
            app.trip.net.ApiErrors.fromException(e, "remote", 500, "网络异常，请稍后再试")
        }
}
