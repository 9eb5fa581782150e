/*
 * Wraps one TripPlanDaoImpl relation loader, chosen by kind, as a Function1 over a LongSparseArray
 * so it can be passed on as a callback; each call hands the array straight to that loader and
 * returns Unit.
 */
package app.backup;

import androidx.collection.LongSparseArray;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LongSparseArrayConsumer implements Function1 {
    public final TripPlanDaoImpl target;
    public final int kind;

    public LongSparseArrayConsumer(TripPlanDaoImpl store, int i) {
        this.kind = i;
        this.target = store;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        LongSparseArray array = (LongSparseArray) obj;
        TripPlanDaoImpl store = this.target;
        // kind 0 loads destinations, 1 flights, 2 trains and 3 hotels; any other value falls
        // through to trip tips.
        switch (i) {
            case 0:
                store.loadScheduleDestinations(array);
                return Unit.INSTANCE;
            case 1:
                store.loadScheduleFlights(array);
                return Unit.INSTANCE;
            case 2:
                store.loadScheduleTrains(array);
                return Unit.INSTANCE;
            case 3:
                store.loadScheduleHotels(array);
                return Unit.INSTANCE;
            default:
                store.loadTripTips(array);
                return Unit.INSTANCE;
        }
    }
}
