/*
 * Coroutine body that loads the saved map style from the app's MMKV store under the key
 * map_style_new and returns it as the result. It does not suspend, so the lookup runs on whichever
 * dispatcher launches it.
 */
package app.mood.ui;

import com.seldevex.app.mood.utils.MapStyleModel;
import com.seldevex.datasource.AppPreferences;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class LoadMapStyleCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
  public Object scope;

  public LoadMapStyleCoroutine(int i, Continuation continuation) {
    super(i, continuation);
  }

  @Override
  public final Continuation create(Object obj, Continuation continuation) {
    LoadMapStyleCoroutine loadMapStyleCoroutine = new LoadMapStyleCoroutine(2, continuation);
    loadMapStyleCoroutine.scope = obj;
    return loadMapStyleCoroutine;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    return ((LoadMapStyleCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    ResultKt.throwOnFailure(obj);
    MapStyleModel mapStyleModel = AppPreferences.getMmkv().decodeParcelable(
        "map_style_new", MapStyleModel.class);
    // When nothing is stored the decode gives null, and a newly constructed MapStyleModel is
    // returned instead, so the result is never null.
    if (mapStyleModel == null) {
      mapStyleModel = new MapStyleModel();
    }
    return mapStyleModel;
  }
}
