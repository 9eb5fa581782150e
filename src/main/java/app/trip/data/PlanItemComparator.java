/*
 * Orders LocationLogEntity by createTime in AppUtils.compareNullable's own order, passing a before
 * b.
 */
package app.trip.data;

import app.util2.AppUtils;

import app.entity.LocationLogEntity;

import java.util.Comparator;

public final class PlanItemComparator implements Comparator<LocationLogEntity> {
  @Override
  public final int compare(LocationLogEntity a, LocationLogEntity b) {
    return AppUtils.compareNullable(a.createTime, b.createTime);
  }
}
