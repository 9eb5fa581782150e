package app.map;

import com.seldevex.map.core.LocationPoint;

import java.util.List;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function0;

public interface RouteCallback {
    /**
     * Gives implementers direct access to the label-to-code route registry.
     */
    public static final RouteTypeRegistry ROUTE_TYPES = RouteTypeRegistry.INSTANCE;

    Object loadRoutes(List routes, String routeType, int selectedIndex, ContinuationImpl continuation);

    void drawRoutes(List routes, boolean fitBounds, CameraPadding paddingDp);

    void animateCamera2(LocationPoint center, float zoom, Function0 callback);
}
