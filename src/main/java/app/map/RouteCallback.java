package app.map;

import com.seldevex.map.core.LocationPoint;

import java.util.List;

public interface RouteCallback {
    /**
     * Gives implementers direct access to the label-to-code route registry.
     */
    public static final RouteTypeRegistry ROUTE_TYPES = RouteTypeRegistry.INSTANCE;

    Object loadRoutes(List routes, String routeType, int selectedIndex, K6.c_2 continuation);

    void drawRoutes(List routes, boolean fitBounds, CameraPadding paddingDp);

    void animateCamera2(LocationPoint center, float zoom, R6.a_2 callback);
}
