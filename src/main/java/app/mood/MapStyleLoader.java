/*
 * Coroutine body that loads the saved map style from MMKV-backed preferences under the key
 * map_style_new. When nothing is stored, it returns a new default MapStyleModel. It never
 * suspends, so invoke builds a fresh instance through create, runs invokeSuspend straight away and
 * returns its result.
 */
package app.mood;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import com.seldevex.app.mood.utils.MapStyleModel;
import com.seldevex.datasource.AppPreferences;

import kotlin.ResultKt;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

public final class MapStyleLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object L$0;

    public MapStyleLoader(int i4, Continuation continuation) {
        super(i4, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each call gets its own instance holding the scope in L$0, which leaves this instance's
        // state untouched.
        MapStyleLoader mapStyleLoader = new MapStyleLoader(2, continuation);
        mapStyleLoader.L$0 = obj;
        return mapStyleLoader;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((MapStyleLoader) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, so the read never runs in that
        // case.
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.L$0;
        MapStyleModel mapStyleModel = AppPreferences.getMmkv().decodeParcelable("map_style_new", MapStyleModel.class);
        return mapStyleModel == null ? new MapStyleModel() : mapStyleModel;
    }
}
