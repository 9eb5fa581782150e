/*
 * Sums polygon areas in square kilometres as a coroutine body: create binds a copy to a scope and
 * continuation, invoke runs create then invokeSuspend, and invokeSuspend loops over the shared
 * polygon list without suspending and returns the total as a boxed Double.
 */
package app.report;

import com.seldevex.map.core.LocationPoint;

import java.util.ArrayList;
import java.util.List;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function2;

public final class PolygonAreaSum extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope;
    /**
     * Elements are Lists of LocationPoint or null, and every copy made by create shares this same
     * list.
     */
    public final ArrayList $polygons;

    public PolygonAreaSum(Continuation continuation, ArrayList arrayList) {
        super(2, continuation);
        this.$polygons = arrayList;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        PolygonAreaSum polygonAreaSum = new PolygonAreaSum(continuation, this.$polygons);
        polygonAreaSum.scope = obj;
        return polygonAreaSum;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((PolygonAreaSum) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    // Sums the areas (km²) of all polygons with at least 3 points, using the shoelace formula on projected meters.
    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        double total = 0.0;
        for (List polygon : (ArrayList<List>) $polygons) {
            float area;
            // A null entry, or one with fewer than three vertices, encloses no area and adds 0.
            if (polygon != null && polygon.size() >= 3) {
                int size = polygon.size();
                int index = 0;
                double sum = 0.0;
                while (index < size) {
                    LocationPoint point = (LocationPoint) polygon.get(index);
                    index++;
                    // index has already been advanced, so the modulo pairs the last vertex with
                    // the first and closes the ring.
                    LocationPoint next = (LocationPoint) polygon.get(index % size);
                    // 111319.49079327357 is metres per degree of arc on the equator; x is also
                    // scaled by the cosine of the point's own latitude, converted to radians.
                    double lonMeters = point.getLongitude() * 111319.49079327357;
                    double x = Math.cos(point.getLatitude() * 0.017453292519943295) * lonMeters;
                    double y = point.getLatitude() * 111319.49079327357;
                    double nextLonMeters = next.getLongitude() * 111319.49079327357;
                    double nextX = Math.cos(next.getLatitude() * 0.017453292519943295) * nextLonMeters;
                    // Shoelace cross term: for (lat,lon) points (0,0), (0,0.01) and (0.01,0), only
                    // the middle edge contributes, 1113.19 × 1113.19 ≈ 1,239,203.
                    sum += next.getLatitude() * 111319.49079327357 * x - nextX * y;
                }
                // Halving the example gives about 619,601 m², which is 0.62 km²; abs makes the
                // winding direction irrelevant.
                area = Math.abs((float) (sum / 2.0)) / 1E06F;
            } else {
                area = 0.0F;
            }
            total += (double) area;
        }
        return new Double(total);
    }
}
