/*
 * Serves bookmark lists, and creates and deletes bookmarks, as cold flows that combine a local DAO
 * and data source with a remote bookmark service. Both list methods first read the current user's
 * rows from the local table and emit a successful result at once. They call the network only when
 * that result is an empty success and the user is logged in and connected. Fetched rows are saved
 * through the data source, and the table is read again. create writes locally before the remote
 * call, while delete calls the server first and removes the local row only on a confirmed result.
 */
package com.seldevex.datasource.repos

import app.report.BookmarkDaoImpl as BookmarkDao
import app.trip.net.ApiFailure
import app.trip.net.ApiResult
import app.trip.net.ApiSuccess
import app.trip.net.BookmarkApiFactory as WeekReportData
import logging.DebugLog
import com.blankj.utilcode.util.NetworkUtils
import app.trip.net.ApiErrors
import com.seldevex.datasource.ConnectivityChecker
import com.seldevex.datasource.local.AppDatabase
import com.seldevex.datasource.local.entities.BookmarkEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.trip.net.ApiHelper
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer
import datasource.BookmarkDataSource
import java.net.ConnectException

class BookmarkRepository {
    /**
     * Resolved once at construction; the !! makes the constructor throw NullPointerException when
     * the database instance or its DAO is null.
     */
    private val bookmarkDao: BookmarkDao = AppDatabase.instance?.getBookmarkDao()!!

    /**
     * Created on first use; every write here (list saves, insert, delete) goes through it, while
     * every read goes through bookmarkDao.
     */
    private val bookmarkDataSource by lazy {
        BookmarkDataSource()
    }

    private val bookmarkApi by lazy {
        WeekReportData()
    }
    
    /**
     * Emits one or two results. A non-empty local list gives one emission, and a local query
     * exception reaches the collector only through the last step. An empty list followed by a
     * successful non-empty fetch gives the empty list and then the re-read list. startTime filters
     * the local query, while maxTtime and limit go only to the server, with lastest = true.
     */
    fun getRecentlyBookmarkList( 
        type:Int,
        startTime: Long,
        maxTtime: Long,
        limit: Int
    ): Flow<ApiResult<List<BookmarkEntity>>> = flow {
        // 1. local first
        val localData: ApiResult<List<BookmarkEntity>> = try {
            // Reads this type's rows after startTime for the current user id; an exception becomes
            // a local failure result instead of ending the flow.
            val entities =
                bookmarkDao.queryBookmarksAfter(type, startTime, ConnectivityChecker.currentUserId())
            ApiSuccess(entities)
        } catch (e: Exception) {
            ApiErrors.fromException(e, "local", 500, "查询数据异常")
        }

        // 2. Emit local data first for fast feedback
        val shouldFetch = ConnectivityChecker.isLoggedIn() &&
                NetworkUtils.isConnected() &&
                (localData is ApiSuccess && localData.data.isEmpty())

        // Only a successful local read is emitted here, empty or not, so the collector gets
        // feedback before any network wait.
        if (localData is ApiSuccess) {
            if (localData.data.isNotEmpty()) {
                DebugLog.d("--------emit local list---------->")
            } else {
                DebugLog.d("--------emit local---------->")
            }

            emit(localData)
        }

        // shouldFetch requires an empty local list, so a non-empty local list is never refreshed
        // from the server by this method.
        if (shouldFetch) {
            // 3. Remote / Network
            val networkResult = try {
                val apiResult = ApiHelper.toResult(
                    WeekReportData.service.findBookmarks(
                        userId = ConnectivityChecker.currentUserId(),
                        recent = maxTtime,
                        limit = limit,
                        lastest = true
                    )
                )
                apiResult
            } catch (e: Exception) {
                // The failure uses code 500 and a message chosen by whether the error is a
                // ConnectException. A non-success networkResult is never emitted, so the collector
                // is left with the empty local list.
                ApiErrors.fromException(
                    e,
                    code = 500,
                    msg = if (e is ConnectException) "无法连接服务器" else "网络异常，请稍后再试"
                )
            }

            DebugLog.d("--------should fetch---------->")

            // 4. Save network data and emit the refreshed local data
            if (networkResult is ApiSuccess) {
                val remoteEntities = networkResult.data
                // Save remote data locally via DataSource
                bookmarkDataSource.save(remoteEntities)
                // The save runs even for an empty response, but only a non-empty one triggers the
                // second local query and emission.
                if (remoteEntities.isNotEmpty()) {
                    DebugLog.d("--------save and query---------->")
                    // Re-reads with the same type, startTime and user filter rather than emitting
                    // remoteEntities, so only saved rows matching the local query reach the
                    // collector.
                    val localResult = try {
                        val entities =
                            bookmarkDao.queryBookmarksAfter(type, startTime, ConnectivityChecker.currentUserId())
                        ApiSuccess(entities)
                    } catch (e: Exception) {
                        ApiErrors.fromException(e, "local", 500, "查询数据异常")
                    }

                    emit(localResult)
                }
            }
        }

        // A non-success localData is emitted only here. The fetch step is skipped in that case
        // because shouldFetch needs an ApiSuccess.
        if (ApiHelper.isFailure(localData)) {
            emit(localData)
        }
    }


    /**
     * Same local-then-remote sequence as getRecentlyBookmarkList, but the local query takes rows
     * before startTime and the remote call passes lastest = false.
     */
    fun findBookmarkList(
        type:Int,
        startTime: Long,
        maxTtime: Long,
        limit: Int
    ): Flow<ApiResult<List<BookmarkEntity>>> = flow {
        // 1. local first
        val localData: ApiResult<List<BookmarkEntity>> = try {
            val entities =
                bookmarkDao.queryBookmarksBefore(type, startTime, ConnectivityChecker.currentUserId())
            ApiSuccess(entities)
        } catch (e: Exception) {
            ApiErrors.fromException(e, "local", 500, "查询数据异常")
        }

        // 2. Emit local data first for fast feedback
        val shouldFetch = ConnectivityChecker.isLoggedIn() &&
                NetworkUtils.isConnected() &&
                (localData is ApiSuccess && localData.data.isEmpty())

        if (localData is ApiSuccess) {
            if (localData.data.isNotEmpty()) {
                DebugLog.d("--------emit local list---------->")
            } else {
                DebugLog.d("--------emit local---------->")
            }

            emit(localData)
        }

        if (shouldFetch) {
            // 3. Remote / Network
            val networkResult = try {
                val apiResult = ApiHelper.toResult(
                    WeekReportData.service.findBookmarks(
                        userId = ConnectivityChecker.currentUserId(),
                        recent = maxTtime,
                        limit = limit,
                        lastest = false
                    )
                )
                apiResult
            } catch (e: Exception) {
                ApiErrors.fromException(
                    e,
                    code = 500,
                    msg = if (e is ConnectException) "无法连接服务器" else "网络异常，请稍后再试"
                )
            }

            DebugLog.d("--------should fetch---------->")

            // 4. Save network data and emit the refreshed local data
            if (networkResult is ApiSuccess) {
                val remoteEntities = networkResult.data
                // Save remote data locally via DataSource
                bookmarkDataSource.save(remoteEntities)
                if (remoteEntities.isNotEmpty()) {
                    DebugLog.d("--------save and query---------->")
                    val localResult = try {
                        val entities =
                            bookmarkDao.queryBookmarksBefore(type, startTime, ConnectivityChecker.currentUserId())
                        ApiSuccess(entities)
                    } catch (e: Exception) {
                        ApiErrors.fromException(e, "local", 500, "查询数据异常")
                    }

                    emit(localResult)
                }
            }
        }

        if (ApiHelper.isFailure(localData)) {
            emit(localData)
        }
    }


    /**
     * Inserts local first, so a logged-out or disconnected caller still gets the new id as success
     * without any server call. A failed upload or exception emits ApiFailure, and the inserted
     * local row stays in place.
     */
    fun create(
        local: BookmarkEntity,
        remote: BookmarkEntity,
        stub: BookmarkEntity,
    ): Flow<ApiResult<Any>> = flow {
        val newId = bookmarkDataSource.insert(local)
        if (!ConnectivityChecker.isLoggedIn()
            || !NetworkUtils.isConnected()
        ) {
            emit(ApiSuccess(newId))
            return@flow
        }

        try {
            // remote and stub are mutated to carry the id from the insert, and the caller's
            // objects keep that change.
            remote.id = newId
            val body = WeekReportData.service.createBookmark(remote)
            // Success needs both an HTTP-successful body and non-null data; a successful call with
            // null data falls through to the failure path.
            if (body.isSuccessful && body.data != null) {
                emit(ApiSuccess(newId))
                return@flow
            }
            stub.id = newId
            // This path always ends with a failure result
            Json.serializersModule.serializer<BookmarkEntity>()
        } catch (e: Exception) {
            e.printStackTrace()
            stub.id = newId
            Json.serializersModule.serializer<BookmarkEntity>()
        }
        emit(ApiFailure())

    }


    fun delete(
        remote: BookmarkEntity,
        local: BookmarkEntity
    ): Flow<ApiResult<Any>> = flow {

        // Records that an emit has started, so the catch block can tell an exception thrown back
        // by the collector from one raised by the service or the local delete.
        var emitting = false
        try {
            val body = WeekReportData.service.deleteBookmark(remote.id,remote.uid)
            // The login and connectivity checks run after the server call, so the request is sent
            // even when they fail. data must be exactly true; null or false counts as failure.
            if (!ConnectivityChecker.isLoggedIn()
                || !NetworkUtils.isConnected()
                || !(body.isSuccessful && body.data == true)
            ) {
                emitting = true
                emit(ApiFailure())
                return@flow
            }

            // The local row is removed only after the server returns `data == true` while logged
            // in and connected. Any other outcome or exception emits ApiFailure and leaves the
            // local row in place.
            val affectedRows = bookmarkDataSource.delete(local)
            emitting = true
            emit(ApiSuccess(affectedRows))

        } catch (e: Exception) {
            // Rethrowing instead of emitting again avoids emitting after the collector has thrown,
            // which Kotlin flows reject with IllegalStateException.
            if (emitting) throw e
            e.printStackTrace()
            emit(ApiFailure())
        }

    }


}
