// Stand-in for the AMap SDK (com.amap.api:3dmap, not served by the registry): how the map shows the
// device's own location; the code only makes one.
package com.amap.api.maps.model;

public final class MyLocationStyle {
}
