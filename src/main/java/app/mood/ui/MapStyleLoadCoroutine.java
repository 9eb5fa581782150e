/*
 * Coroutine body that loads the saved map style from the app's MMKV store under the key
 * "map_style_new" and returns it, or a new default MapStyleModel when nothing is stored. invoke
 * creates a fresh instance that records the scope and then runs invokeSuspend, which does not
 * suspend.
 */
package app.mood.ui;

import com.seldevex.app.mood.utils.MapStyleModel;
import com.seldevex.datasource.AppPreferences;

import kotlin.coroutines.Continuation;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class MapStyleLoadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope;

    /**
     * create always passes an arity of 2.
     */
    public MapStyleLoadCoroutine(int arity, Continuation continuation) {
        super(arity, continuation);
    }


    @Override
    public final Continuation create(Object value, Continuation continuation) {
        MapStyleLoadCoroutine coroutine = new MapStyleLoadCoroutine(2, continuation);
        coroutine.scope = value;
        return coroutine;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((MapStyleLoadCoroutine) create((kotlinx.coroutines.CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;


        ResultKt.throwOnFailure(obj);
        kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) this.scope;
        // 读取已保存的地图样式,没有则用默认样式
        MapStyleModel mapStyleModel = AppPreferences.getMmkv().decodeParcelable("map_style_new", MapStyleModel.class);
        // A null read is replaced by a freshly constructed MapStyleModel, so the result is never
        // null.
        return mapStyleModel == null ? new MapStyleModel() : mapStyleModel;
    }
}
