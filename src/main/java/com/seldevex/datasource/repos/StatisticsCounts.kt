package com.seldevex.datasource.repos

import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.query
import app.entity.RoadBookDaoImpl
import app.report.TravelNoteDaoImpl
import app.report.ImageDao
import com.seldevex.datasource.local.entities.NoteCountGroup
import java.util.concurrent.Callable

// The counts the profile page's figures read from the device.

/** Number of the user's road books (t_road_book). */
suspend fun RoadBookDaoImpl.countByUid(uid: String): Int =
    countRows(db, "select count(*) from t_road_book where uid=?", uid)

/** Number of the user's travel notes (t_travel_note). */
suspend fun TravelNoteDaoImpl.countByUid(uid: String): Int =
    countRows(database, "select count(*) from t_travel_note where uid=?", uid)

/** The photos (t_image) counted per city, most first; photos without a city are left out. */
suspend fun ImageDao.countCityGroups(): List<NoteCountGroup> {
    val db: RoomDatabase = database
    val query = RoomSQLiteQuery.acquire(
        "select city, count(*) as number from t_image where city is not null group by city order by number desc", 0
    )
    return CoroutinesRoom.execute(db, false, androidx.room.util.createCancellationSignal(), Callable {
        val cursor = query(db, query, false, null)
        try {
            val list = ArrayList<NoteCountGroup>(cursor.count)
            while (cursor.moveToNext()) list.add(NoteCountGroup(cursor.getString(0), cursor.getInt(1)))
            list
        } finally {
            cursor.close()
            query.release()
        }
    })
}

private suspend fun countRows(db: RoomDatabase, sql: String, uid: String): Int {
    val query = RoomSQLiteQuery.acquire(sql, 1)
    query.bindString(1, uid)
    return CoroutinesRoom.execute(db, false, androidx.room.util.createCancellationSignal(), Callable {
        val cursor = query(db, query, false, null)
        try {
            if (cursor.moveToFirst()) cursor.getInt(0) else 0
        } finally {
            cursor.close()
            query.release()
        }
    })
}
