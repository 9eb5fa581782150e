/*
 * Coroutine body that inserts or updates one DiaryEntity through the diary DAO's upsert adapter,
 * inside a database transaction. It returns the adapter's row id as a Long. create copies the
 * holder and entity into a fresh instance bound to the given scope, and invoke runs that copy at
 * once. Nothing inside suspends, so the whole write completes on the calling thread.
 */
package app.trip.data;

import androidx.room.EntityUpsertionAdapter;
import androidx.room.RoomDatabase;

import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.entity.DiaryDaoImpl;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;

import com.seldevex.datasource.local.AppDatabase_Impl;
import com.seldevex.datasource.local.entities.DiaryEntity;

import kotlin.coroutines.Continuation;

public final class DiaryUpsertAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope;
    public final DiaryEntity diary;
    public final ScheduleDaoHolder dao;

    public DiaryUpsertAction(Continuation continuation, ScheduleDaoHolder owner, DiaryEntity diary) {
        super(2, continuation);
        this.dao = owner;
        this.diary = diary;
    }

    @Override
    public final Continuation create(Object receiver, Continuation completion) {
        ScheduleDaoHolder handler = this.dao;
        DiaryEntity entity = this.diary;
        DiaryUpsertAction action = new DiaryUpsertAction(completion, handler, entity);
        action.scope = receiver;
        return action;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        return ((DiaryUpsertAction) this.create((CoroutineScope) o1, (Continuation) o2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object unitValue) {
        Object coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(unitValue);
        CoroutineScope scope = (CoroutineScope) this.scope;
        DiaryDaoImpl handler = this.dao.getDao();
        DiaryEntity upsertItem = this.diary;

        DiaryDaoImpl dispatcher = handler;
        DiaryEntity entity = upsertItem;

        // The DAO's database is cast to AppDatabase_Impl for each transaction call, so a DAO built
        // on another database type fails here with ClassCastException.
        RoomDatabase db = dispatcher.database;

        ((AppDatabase_Impl) db).assertNotSuspendingTransaction();
        ((AppDatabase_Impl) db).beginTransaction();

        // The transaction is begun just before this block; the try ensures endTransaction runs
        // even when the upsert throws.
        try {
            EntityUpsertionAdapter adapter = dispatcher.upsertAdapter;
            // The adapter tries an insert and, on a uniqueness conflict, updates the existing row
            // instead.
            long rowId = adapter.upsertAndReturnId(entity);

            Long resultVal = Long.valueOf(rowId);

            AppDatabase_Impl hiddenImpl = (AppDatabase_Impl) db;
            // Marking success before returning is what lets endTransaction commit. If the upsert
            // throws, this line is skipped and the work is rolled back.
            hiddenImpl.setTransactionSuccessful();

            return resultVal;
        } finally {
            AppDatabase_Impl hiddenImpl = (AppDatabase_Impl) db;
            // Always ends the transaction, committing only when it was marked successful.
            hiddenImpl.endTransaction();
        }
    }
}
