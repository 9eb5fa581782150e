/*
 * Comparator whose behavior is chosen by order. Order 0 sorts LocationLogEntity by createTime
 * ascending, and any other value sorts ReportItemInfo by create time descending.
 */
package app.location;

import app.entity.LocationLogEntity;
import kotlin.comparisons.ComparisonsKt;

import com.seldevex.datasource.vo.ReportItemInfo;

import java.util.Comparator;

public final class ReportItemComparator implements Comparator {
    public final int order;

    public ReportItemComparator(int order) {
        this.order = order;
    }

    @Override
    public final int compare(Object first, Object second) {
        switch (this.order) {
            case 0:
                return ComparisonsKt.compareValues(((LocationLogEntity) first).createTime, ((LocationLogEntity) second).createTime);
            default:
                // Passing second before first reverses the order. Because compareValues puts null
                // first, null times come last in this branch.
                return ComparisonsKt.compareValues(((ReportItemInfo) second).getCreateTime(), ((ReportItemInfo) first).getCreateTime());
        }
    }
}
