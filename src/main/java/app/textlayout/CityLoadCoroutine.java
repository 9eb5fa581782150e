/*
 * Coroutine body that loads the city list, trying the app cache first and falling back to the
 * bundled JSON asset. On a cache miss it parses the asset with Gson and writes the result back
 * under the same key, so later runs read the cache. It never suspends: it runs to the end and
 * returns the CityBean as its result.
 */
package app.textlayout;

import com.blankj.utilcode.util.GsonUtils;

import com.seldevex.android.base.data.CityBean;

import kotlin.coroutines.Continuation;

import util.AppContext;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class CityLoadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public CityLoadCoroutine(int arity, Continuation<? super CityLoadCoroutine> completion) {
        super(arity, (Continuation) completion);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Each call builds a new instance bound to the given continuation. The scope value is not
        // stored.
        return new CityLoadCoroutine(2, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((CityLoadCoroutine) create((kotlinx.coroutines.CoroutineScope) p1, (Continuation<? super CityLoadCoroutine>) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows any failure passed in on resume before doing any work.
        ResultKt.throwOnFailure($result);
        CityBean cityBean = (CityBean) AppContext.readCache("cities_new");
        if (cityBean == null) {
            cityBean = (CityBean) GsonUtils.fromJson(AppContext.readAsset("city.json"), CityBean.class);
            // Caches whatever the parse returned under "cities_new", the same key read above.
            AppContext.writeCache(cityBean, "cities_new");
        }
        return cityBean;
    }

}
