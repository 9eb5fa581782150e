/*
 * Comparator that orders ReportItemInfo values by creation time, later first.
 */
package app.mood.ui;

import com.seldevex.datasource.vo.ReportItemInfo;

import java.util.Comparator;

public final class ReportItemTimeComparator implements Comparator {

    // 按创建时间倒序
    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        // The arguments are swapped for descending order. compareValues ranks null below non-null,
        // so null times sort last.
        return kotlin.comparisons.ComparisonsKt.compareValues(((ReportItemInfo) obj2).getCreateTime(), ((ReportItemInfo) obj).getCreateTime());
    }
}
