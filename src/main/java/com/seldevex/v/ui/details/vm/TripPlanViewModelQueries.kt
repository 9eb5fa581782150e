package com.seldevex.v.ui.details.vm

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.data.room.DaoCallable
import app.data.room.TodoAdapters
import app.trip.data.TripRepository2
import com.seldevex.app.todo.TodoEntity
import com.seldevex.datasource.local.entities.TripWithDestinationCity
import kotlinx.coroutines.flow.first

/**
 * Queries TripPlanViewModel asks for, written from its calls on the DAOs the tree has.
 */

/** The to-dos attached to one place ("SELECT * FROM t_todo WHERE t_link_id =?"). */
suspend fun TodoAdapters.getTodosByLinkId(linkId: Long): List<TodoEntity> {
    val query = RoomSQLiteQuery.acquire("SELECT * FROM t_todo WHERE t_link_id =?", 1)
    query.bindLong(1, linkId)
    val signal = androidx.room.util.createCancellationSignal()
    @Suppress("UNCHECKED_CAST")
    return (CoroutinesRoom.execute(database, false, signal, DaoCallable(this, query, 0)) as List<TodoEntity>?).orEmpty()
}

/** The guide [tipsId] with its cities, as a list of at most one. */
suspend fun TripRepository2.queryTripWithDestination(tipsId: Long): List<TripWithDestinationCity> =
    listOfNotNull(tipsDao.observeTipsAndCities(tipsId).first())
