/*
 * Maps four route labels, written in Chinese, for driving, walking, transit and cycling routes to
 * the codes 1 to 4.
 */
package app.map;

import android.util.ArrayMap;

public final class RouteTypeRegistry {
    public static final RouteTypeRegistry INSTANCE = new RouteTypeRegistry();
    /**
     * Raw-typed; it is filled once, in the static block below.
     */
    public static final ArrayMap ROUTE_TYPE_NAMES;

    static {
        ArrayMap arrayMap = new ArrayMap();
        arrayMap.put("驾车路线", 1);
        arrayMap.put("步行路线", 2);
        arrayMap.put("公交路线", 3);
        arrayMap.put("骑行路线", 4);
        ROUTE_TYPE_NAMES = arrayMap;
    }

    /** The same table, typed: route label to route type code. */
    @SuppressWarnings("unchecked")
    public static final ArrayMap<String, Integer> routeTypes = ROUTE_TYPE_NAMES;
}
