/*
 * Resumption object for a suspending call into DatabaseInitializer.prepopulateCheckLists. Its
 * public fields keep a database, an iterator, a collection and a value across suspensions, and
 * invokeSuspend re-enters that call with itself.
 */
package app.backup;

import com.seldevex.datasource.local.AppDatabase;
import com.seldevex.datasource.local.DatabaseInitializer;

import java.util.Collection;
import java.util.Iterator;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AppDatabaseLoadContinuation extends ContinuationImpl {
    public AppDatabase database;
    public Object result;
    public Iterator iterator;
    public Collection collection;
    public Object value;
    public int state;

    public AppDatabaseLoadContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.value = value;
        // Sets the sign bit and keeps the low bits, so a state of 2 becomes Integer.MIN_VALUE + 2.
        this.state |= Integer.MIN_VALUE;
        AppDatabase.Companion databaseInitializer = AppDatabase.Companion;
        return DatabaseInitializer.prepopulateCheckLists(this);
    }
}
