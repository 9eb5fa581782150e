package app.report;

import com.seldevex.datasource.local.AppDatabase_Impl;

/**
 * Room implementation of the note search DAO: hot searches and image rows read by
 * SearchHotQuery on this database.
 */
public final class NoteDaoImpl {
    public final AppDatabase_Impl database;

    public NoteDaoImpl(AppDatabase_Impl database) {
        this.database = database;
    }
}
