/*
 * Coroutine body that saves the current selection from a SelectionHand as the list of imported
 * local folders in app preferences. The tracker is fixed at construction and passed on by create,
 * so every run started from one instance saves from that same tracker. There are no suspension
 * points: invoke creates a fresh instance, runs invokeSuspend immediately and returns Unit.
 */
package app.mood;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import com.seldevex.android.base.SelectionHand;
import com.seldevex.datasource.AppPreferences;

import java.security.KeyPairGenerator;

import kotlin.ResultKt;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

public final class SelectionSaveCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object L$0;
    public final SelectionHand $selectionTracker;

    public SelectionSaveCoroutine(Continuation continuation, SelectionHand selectionHand) {
        // The arity is fixed at 2 to match the scope and continuation arguments of invoke.
        super(2, continuation);
        this.$selectionTracker = selectionHand;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        SelectionSaveCoroutine selectionSaveCoroutine = new SelectionSaveCoroutine(continuation, this.$selectionTracker);
        selectionSaveCoroutine.L$0 = obj;
        return selectionSaveCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SelectionSaveCoroutine selectionSaveCoroutine = (SelectionSaveCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        selectionSaveCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.L$0;
        KeyPairGenerator keyPairGenerator = AppPreferences.keyGenerator;
        // The list is read when the body runs, so selection changes made after launch but before
        // this point are included.
        AppPreferences.INSTANCE.saveImportLocalFolders(this.$selectionTracker.getSelectList());
        return Unit.INSTANCE;
    }
}
