/*
 * Coroutine body that reads the saved map style from MMKV under the key "map_style_new" and
 * returns a new default MapStyleModel when nothing is stored. invoke builds a fresh copy through
 * create, keeping the receiver as scope, and runs it at once with Unit.
 */
package app.mood.ui;

import com.seldevex.app.mood.utils.MapStyleModel;
import com.seldevex.datasource.AppPreferences;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class MapStyleLoader2 extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope;

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Arity 2 matches the receiver and continuation that invoke passes in.
        MapStyleLoader2 loader = new MapStyleLoader2(2, continuation);
        loader.scope = value;
        return loader;
    }

    @Override
    public final Object invoke(Object receiver, Object completion) {
        return ((MapStyleLoader2) create((CoroutineScope) receiver, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure handed in on resumption; after that the body returns its model
        // directly and never suspends.
        ResultKt.throwOnFailure(result);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        MapStyleModel model = AppPreferences.getMmkv().decodeParcelable("map_style_new", MapStyleModel.class);
        return model == null ? new MapStyleModel() : model;
    }

    public MapStyleLoader2(int arity, Continuation continuation) {
        super(arity, continuation);
    }
}
