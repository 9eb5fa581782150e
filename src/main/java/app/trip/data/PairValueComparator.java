/*
 * Orders LocationLogEntity objects by createTime via AppUtils.compareNullable. Any other element
 * type throws ClassCastException.
 */
package app.trip.data;

import java.util.Comparator;

import app.entity.LocationLogEntity;
import app.util2.AppUtils;

public final class PairValueComparator implements Comparator {
    @Override
    public final int compare(Object o1, Object o2) {
        return AppUtils.compareNullable(
                ((LocationLogEntity)o1).createTime,
                ((LocationLogEntity)o2).createTime
        );
    }
}
