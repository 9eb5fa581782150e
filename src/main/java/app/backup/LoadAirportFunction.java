/*
 * A coroutine body that returns the Airport cached in AppContext under "airport", and on a call
 * that finds none, decodes the bundled flight.json and caches it first. invoke builds a fresh
 * instance through create and runs invokeSuspend with Unit. The body has no suspension point, so
 * it returns the Airport value directly.
 */
package app.backup;

import app.codec.JsonCodec;
import kotlin.ResultKt;
import util.AppContext;

import com.seldevex.datasource.local.entities.Airport;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class LoadAirportFunction extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope;

    public LoadAirportFunction(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        LoadAirportFunction loadAirportFunction = new LoadAirportFunction(2, continuation);
        loadAirportFunction.scope = value;
        return loadAirportFunction;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((LoadAirportFunction) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the resumed result carries a failure, before any cache or asset work is
        // done.
        ResultKt.throwOnFailure(result);
        Airport airport = (Airport) AppContext.get("airport");
        if (airport == null) {
            // Not cached yet: parse the bundled asset and cache it
            String assetText = AppContext.readAsset("flight.json");
            JsonCodec jsonCodec = JsonCodec.INSTANCE;
            airport = (Airport) jsonCodec.decode(assetText, Airport.Companion.serializer());
            // The value comes first and the key second, so a later call takes the cache path.
            AppContext.put(airport, "airport");
        }
        return airport;
    }
}
