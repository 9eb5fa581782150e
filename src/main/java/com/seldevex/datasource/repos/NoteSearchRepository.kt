/*
 * Exposes the database's note DAO under a search repository.
 */
package com.seldevex.datasource.repos

import app.report.NoteDaoImpl as NoteSearchDao
import com.seldevex.datasource.local.AppDatabase

class NoteSearchRepository {
    val noteSearchDao: NoteSearchDao = AppDatabase.instance?.getNoteDao()!!
}
