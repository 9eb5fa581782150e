/*
 * A layer of location points that can be cleared and refilled point by point.
 */
package app.map;

import com.seldevex.map.core.LocationPoint;

public interface MarkerLayer {
    void clear();

    void addPoint(LocationPoint point);
}
