package app.entity;

import com.seldevex.datasource.local.AppDatabase_Impl;

import app.backup.TripSqlStatements;
import app.report.EntityUpdateAdapter;

/**
 * Room implementation of the road book DAO (t_road_book). The route list is stored as JSON by the
 * provided {@link ListConverters}; RoadBookInsertAdapter and EntityUpdateAdapter (table 2) bind it
 * through {@link #__roadInfoConverter}.
 */
public final class RoadBookDaoImpl {
    public final AppDatabase_Impl db;
    public final ListConverters __roadInfoConverter;
    // INSERT OR REPLACE INTO t_road_book
    public final RoadBookInsertAdapter insertAdapter;
    // INSERT OR ABORT INTO t_road_book
    public final RoadBookInsertAdapter insertOrAbortAdapter;
    // UPDATE OR ABORT t_road_book ... WHERE id = ?
    public final EntityUpdateAdapter updateAdapter;
    // delete from t_road_book where book_id=?
    public final TripSqlStatements deleteByBookIdStatement;

    public RoadBookDaoImpl(AppDatabase_Impl db) {
        this.db = db;
        this.__roadInfoConverter = db.getTypeConverter(ListConverters.class);
        this.insertAdapter = new RoadBookInsertAdapter(this, db, 0);
        this.insertOrAbortAdapter = new RoadBookInsertAdapter(this, db, 1);
        this.updateAdapter = new EntityUpdateAdapter(this, db, 2);
        this.deleteByBookIdStatement = new TripSqlStatements(db, 24);
    }

    public ListConverters routeConverters() {
        return __roadInfoConverter;
    }
}
