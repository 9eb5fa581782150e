package app.mood.ui;

import com.seldevex.app.mood.utils.MapStyleModel;
import com.seldevex.datasource.AppPreferences;

import kotlin.coroutines.Continuation;

/**
 * Loads the saved map style. The style is the body's return value.
 */
public final class MapStyleLoadCoroutine extends K6.i implements R6.o_2 {
    public Object scope;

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
        return ((MapStyleLoadCoroutine) create((m8.A_2) scope, (Continuation) continuation)).invokeSuspend(E6.D_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        J6.a_2 coroutineSingletons = J6.a_2.COROUTINE_SUSPENDED;


        Ga.h_2.G(obj);
        m8.A_2 coroutineScope = (m8.A_2) this.scope;
        // 读取已保存的地图样式,没有则用默认样式
        MapStyleModel mapStyleModel = AppPreferences.getMmkv().decodeParcelable("map_style_new", MapStyleModel.class);
        // Never returns null. A missing entry yields a freshly created default MapStyleModel on
        // each call.
        return mapStyleModel == null ? new MapStyleModel() : mapStyleModel;
    }
}
