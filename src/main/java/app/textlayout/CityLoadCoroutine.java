package app.textlayout;

import com.seldevex.android.base.data.CityBean;

import kotlin.coroutines.Continuation;

import util.AppContext;
import util.JsonConverter;

public final class CityLoadCoroutine extends K6.i implements R6.o_2 {
    public CityLoadCoroutine(int arity, Continuation<? super CityLoadCoroutine> completion) {
        super(arity, completion);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new CityLoadCoroutine(2, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Each invoke builds a fresh instance, so no state carries over between calls.
        return ((CityLoadCoroutine) create((m8.A_2) p1, (Continuation<? super CityLoadCoroutine>) p2)).invokeSuspend(E6.D_2.a);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        J6.a_2 coroutineSuspended = J6.a_2.COROUTINE_SUSPENDED;
        Ga.h_2.G($result);
        // The cached "cities_new" entry wins. On a miss, the bundled city.json asset is parsed and
        // written back under that key, so later calls skip parsing.
        CityBean cityBean = (CityBean) AppContext.readCache("cities_new");
        if (cityBean == null) {
            cityBean = (CityBean) JsonConverter.fromJson(CityBean.class, AppContext.readAsset("city.json"));
            AppContext.writeCache(cityBean, "cities_new");
        }
        return cityBean;
    }

}
