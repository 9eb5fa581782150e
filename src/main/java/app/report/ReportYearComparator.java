/*
 * Compares ReportYear entries by getYear through AppUtils.compareNullable.
 */
package app.report;

import com.seldevex.datasource.local.entities.ReportYear;

import java.util.Comparator;

import app.util2.AppUtils;

// Orders report years newest first.
public final class ReportYearComparator implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        // second is passed before first, which reverses the order compareNullable gives.
        return AppUtils.compareNullable(((ReportYear) second).getYear(), ((ReportYear) first).getYear());
    }
}
