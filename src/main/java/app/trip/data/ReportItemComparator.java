/*
 * Passes (b, a) to compareNullable, so items sort in the reverse of its order on getCreateTime().
 */
package app.trip.data;

import app.util2.AppUtils;

import com.seldevex.datasource.vo.ReportItemInfo;

import java.util.Comparator;

public final class ReportItemComparator implements Comparator<ReportItemInfo> {
  @Override
  public final int compare(ReportItemInfo a, ReportItemInfo b) {
    return AppUtils.compareNullable(b.getCreateTime(), a.getCreateTime());
  }
}
