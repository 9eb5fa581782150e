/*
 * Loads remote config rows from Room and emits them to a flow collector as ApiSuccess, or emits an
 * error result built from the exception. The class is itself a suspend function taking a
 * collector, so it can serve as a flow block; the untyped invoke forwards to collectInto. The
 * query orders rows by ext1 descending and remembers the first row. Only rows whose ext1 is "0" or
 * empty are kept and sorted with RemoteConfigComparator. The remembered row goes in front only
 * when its ext1 is "1", and every other row is dropped.
 */
package app.trip.data

import app.trip.net.ApiErrors
import com.blankj.utilcode.util.LogUtils

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.report.RemoteConfigQuery
import app.trip.net.ApiHelper
import app.trip.net.ApiSuccess
import com.seldevex.datasource.local.dao.RemoteConfigEntity
import kotlinx.coroutines.flow.FlowCollector

class RemoteConfigQueryFlow(val store: RemoteConfigStore) : suspend (FlowCollector<Any?>) -> Unit {
    /** The form the callers that run it as a flow block build it in; the continuation is not used. */
    constructor(completion: kotlin.coroutines.Continuation<*>?, store: RemoteConfigStore) : this(store)

    override suspend fun invoke(p1: FlowCollector<Any?>) = invoke(ite = p1)

    @JvmName("collectInto")
    suspend operator fun invoke(ite: FlowCollector<Any>) {
        val result = try {
            val dao = store.dao
            val query = RoomSQLiteQuery.acquire("select * from t_remote_config order by ext1 desc", 0)
            val signal: CancellationSignal? = androidx.room.util.createCancellationSignal()
            @Suppress("UNCHECKED_CAST")
            var configEntities = CoroutinesRoom.execute(
                dao.db, false, signal, RemoteConfigQuery(dao, query, 0)
            ) as List<RemoteConfigEntity>

            var entity: RemoteConfigEntity? = null
            // Worked case: ext1 values "1", "1", "0" give a first row of "1". Only the "0" row is
            // kept and sorted, and then the first "1" row is prepended, so the second "1" row
            // disappears. An empty table leaves the empty list unchanged.
            if (configEntities.isNotEmpty()) {
                entity = configEntities.first()

                // keep only entries whose ext1 is "0" or empty
                val collect = mutableListOf<RemoteConfigEntity>()
                for (configEntity in configEntities) {
                    if (configEntity.ext1 == "0" || configEntity.ext1.isEmpty()) {
                        collect.add(configEntity)
                    }
                }

                val sorted = collect.sortedWith(RemoteConfigComparator()).toMutableList()
                configEntities = sorted

                if (entity.ext1 == "1") {
                    sorted.add(0, entity)
                }
            }

            ApiSuccess(configEntities)
        } catch (e: Exception) {
            // Any query or mapping exception becomes an error result tagged "local" with code 500
            // instead of propagating.
            ApiErrors.fromException(e, "local", 500, "查询数据异常")
        }

        // Every success branch emits the same result. Only the log line differs, marking whether
        // the list had entries.
        if (result is ApiSuccess<*>) {
            val value = result.value
            if (value is Collection<*>) {
                if (value.isNotEmpty()) {
                    LogUtils.d("--------emit local list---------->")
                    ite.emit(result)
                } else {
                    LogUtils.d("--------emit local---------->")
                    ite.emit(result)
                }
            } else {
                LogUtils.d("--------emit local---------->")
                ite.emit(result)
            }
        }

        // The error result from the catch is emitted only when ApiHelper.isFailure accepts it.
        if (ApiHelper.isFailure(result)) {
            ite.emit(result)
        }
    }
}
