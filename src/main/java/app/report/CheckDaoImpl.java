/*
 * Implements CheckDao with blocking calls. Each method asserts that no suspending transaction is
 * open on the thread. Read methods first bind their arguments into a pooled RoomSQLiteQuery. Each
 * method then builds a small callable from this object, its argument and a kind number, runs it at
 * once with call() and casts the result to the declared type. The adapters and statements are
 * created once in the constructor, and those callables read them through the public fields. The
 * relation helper at the end loads check items for a set of catIds in one IN query, splitting
 * large sets into chunks.
 */
package app.report;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.RelationUtil;
import androidx.room.util.StringUtil;

import com.seldevex.datasource.local.AppDatabase_Impl;
import com.seldevex.datasource.local.entities.CheckItemEntity;
import com.seldevex.datasource.local.entities.CheckListTemplateEntity;
import com.seldevex.datasource.local.entities.CheckListTypeEntity;
import com.seldevex.datasource.local.entities.ItemWithChildList;

import java.util.ArrayList;
import java.util.List;

import app.backup.TripSqlStatements;
import app.data.room.DaoCallable;
import app.data.room.EntityDeleteUpdateAdapter;
import app.data.room.MultiEntityInsertAdapter;

/**
 * Room implementation of {@link CheckDao}. The callables of this package (CheckListQueryCallable,
 * CheckItemInsertCallable, DeleteByIdCallable, UpdateByNameCallable) and DaoCallable kinds 18 to
 * 21 reach the database and the adapters through these fields; __db, database and db are the same
 * database.
 */
public final class CheckDaoImpl implements CheckDao {
    public final AppDatabase_Impl __db;
    public final AppDatabase_Impl database;
    public final AppDatabase_Impl db;
    // INSERT t_check_type_list
    public final MultiEntityInsertAdapter checkListTypeInsertAdapter;
    // INSERT t_check_item, for one item and for lists
    public final MultiEntityInsertAdapter __insertAdapterOfCheckItemEntity;
    public final MultiEntityInsertAdapter listInsertAdapter;
    // INSERT t_check_list_temp
    public final MultiEntityInsertAdapter checkListTemplateInsertAdapter;
    // DELETE FROM t_check_item WHERE id = ?
    public final EntityDeleteUpdateAdapter __updateAdapterOfCheckItemEntity;
    // delete from t_check_list_temp where temp_id=?
    public final TripSqlStatements deleteByIdStatement;
    // delete from t_check_type_list where catId=?
    public final TripSqlStatements deleteByTypeStatement;
    // delete from t_check_item where catId=?
    public final TripSqlStatements deleteItemStatement;
    // update t_check_list_temp set content=? where temp_id=?
    public final TripSqlStatements updateNameStatement;

    public CheckDaoImpl(AppDatabase_Impl __db) {
        this.__db = __db;
        this.database = __db;
        this.db = __db;
        this.checkListTypeInsertAdapter = new MultiEntityInsertAdapter(__db, 12);
        this.__insertAdapterOfCheckItemEntity = new MultiEntityInsertAdapter(__db, 13);
        // Aliased rather than built again, so single-item and list inserts go through one adapter
        // instance.
        this.listInsertAdapter = this.__insertAdapterOfCheckItemEntity;
        this.checkListTemplateInsertAdapter = new MultiEntityInsertAdapter(__db, 14);
        this.__updateAdapterOfCheckItemEntity = new EntityDeleteUpdateAdapter(__db, 11);
        this.deleteByIdStatement = new TripSqlStatements(__db, 10);
        this.deleteByTypeStatement = new TripSqlStatements(__db, 11);
        this.deleteItemStatement = new TripSqlStatements(__db, 12);
        this.updateNameStatement = new TripSqlStatements(__db, 13);
    }

    @Override
    public List<ItemWithChildList> getItemList(String uid) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from t_check_type_list where uid=?", 1);
        query.bindString(1, uid);
        __db.assertNotSuspendingTransaction();
        return (List<ItemWithChildList>) new CheckListQueryCallable(this, query, 0).call();
    }

    @Override
    public long createCategory(CheckListTypeEntity entity) {
        __db.assertNotSuspendingTransaction();
        // The Long result is unboxed on return, so a null from the callable would throw
        // NullPointerException.
        return (Long) new DaoCallable(this, entity, 18).call();
    }

    @Override
    public void insertCheckListTypes(List<CheckListTypeEntity> types) {
        __db.assertNotSuspendingTransaction();
        // Hands the callable a fresh copy of types, so it never holds the caller's list;
        // insertCheckItems below passes its list directly.
        new DaoCallable(this, new ArrayList<>(types), 21).call();
    }

    @Override
    public void insertCheckItems(List<CheckItemEntity> items) {
        __db.assertNotSuspendingTransaction();
        new DaoCallable(this, items, 20).call();
    }

    @Override
    public void deleteCategory(long catId) {
        __db.assertNotSuspendingTransaction();
        // The three id deletes share DeleteByIdCallable and differ only in the kind passed: 2
        // here, 1 for category items, 0 for templates.
        new DeleteByIdCallable(this, catId, 2).call();
    }

    @Override
    public void deleteCategoryWithItems(long catId) {
        __db.assertNotSuspendingTransaction();
        new DeleteByIdCallable(this, catId, 1).call();
    }

    @Override
    public long insertAsTemplate(CheckListTemplateEntity template) {
        __db.assertNotSuspendingTransaction();
        // Casting through Number accepts whichever numeric box the callable returns, where
        // createCategory requires a Long.
        return ((Number) new DaoCallable(this, template, 19).call()).longValue();
    }

    @Override
    public List<CheckListTemplateEntity> getAll(String uid) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from t_check_list_temp where uid=?", 1);
        query.bindString(1, uid);
        __db.assertNotSuspendingTransaction();
        return (List<CheckListTemplateEntity>) new CheckListQueryCallable(this, query, 1).call();
    }

    @Override
    public List<CheckListTemplateEntity> getBytempId(String uid, long tempId) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from t_check_list_temp where uid=? and temp_id=?", 2);
        query.bindString(1, uid);
        query.bindLong(2, tempId);
        __db.assertNotSuspendingTransaction();
        return (List<CheckListTemplateEntity>) new CheckListQueryCallable(this, query, 2).call();
    }

    @Override
    public int update(String content, long tempId) {
        __db.assertNotSuspendingTransaction();
        return (Integer) new UpdateByNameCallable(this, content, tempId).call();
    }

    @Override
    public long insertItem(CheckItemEntity entity) {
        __db.assertNotSuspendingTransaction();
        // insertItem and deleteItem share CheckItemInsertCallable and are told apart by kind 0 and
        // 1.
        return ((Number) new CheckItemInsertCallable(this, entity, 0).call()).longValue();
    }

    @Override
    public void deleteItem(CheckItemEntity entity) {
        __db.assertNotSuspendingTransaction();
        new CheckItemInsertCallable(this, entity, 1).call();
    }

    @Override
    public void deleteFromTemp(long tempId) {
        __db.assertNotSuspendingTransaction();
        new DeleteByIdCallable(this, tempId, 0).call();
    }

    /**
     * Fills each list of the map, keyed by catId, with the check items of that catId.
     */
    public void __fetchRelationshipcheckItemsAscomSeldevexDatasourceLocalEntitiesCheckItemEntity(
            final LongSparseArray<ArrayList<CheckItemEntity>> _map) {
        // An empty map needs no query, so it returns before building any SQL.
        if (_map.isEmpty()) {
            return;
        }
        // SQLite caps bound arguments per statement at RoomDatabase.MAX_BIND_PARAMETER_CNT (999).
        // RelationUtil splits larger maps into chunks of at most that size and passes each chunk
        // back to this method; for 2500 catIds that is chunks of 999, 999 and 502. The true flag
        // marks the values as collections, so the lists are filled in place through the shared
        // references.
        if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
            RelationUtil.recursiveFetchLongSparseArray(_map, true, (map) -> {
                __fetchRelationshipcheckItemsAscomSeldevexDatasourceLocalEntitiesCheckItemEntity(map);
                return kotlin.Unit.INSTANCE;
            });
            return;
        }
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // The column order here fixes the indexes 0 to 4 read from the cursor below: id, text,
        // catId, uid, state.
        _stringBuilder.append("SELECT `id`,`text`,`catId`,`uid`,`state` FROM `t_check_item` WHERE `catId` IN (");
        final int _inputSize = _map.size();
        // Writes one ? per key, separated by commas; for 3 keys the SQL ends in IN (?,?,?).
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_stringBuilder.toString(), _inputSize);
        int _argIndex = 1;
        // Keys are bound in map order, key i to placeholder i + 1.
        for (int i = 0; i < _map.size(); i++) {
            _stmt.bindLong(_argIndex, _map.keyAt(i));
            _argIndex++;
        }
        // No cancellation signal is passed, and false skips copying the cursor into memory first.
        final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
        try {
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "catId");
            // Without a catId column no row can be matched to a list; the finally block still
            // closes the cursor and releases the query on this early return.
            if (_itemKeyIndex == -1) {
                return;
            }
            while (_cursor.moveToNext()) {
                // get returns null for a catId missing from the map, and such rows are skipped.
                final ArrayList<CheckItemEntity> _tmpRelation = _map.get(_cursor.getLong(_itemKeyIndex));
                if (_tmpRelation != null) {
                    _tmpRelation.add(new CheckItemEntity(_cursor.getLong(0), _cursor.getString(1),
                            _cursor.getLong(2), _cursor.getString(3), _cursor.getInt(4)));
                }
            }
        } finally {
            // Runs on every exit, including the early return above; release hands the query back
            // to Room's pool for reuse.
            _cursor.close();
            _stmt.release();
        }
    }
}
