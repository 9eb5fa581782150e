/*
 * Comparator whose sort key is chosen by sortKind. Kind 0 orders ItineraryItem by time, kind 1
 * orders ScheduleDestEntity by day, and any other value orders it by sort.
 */
package app.bookmark.model;

import com.seldevex.datasource.local.entities.ScheduleDestEntity;

import java.util.Comparator;

public final class ScheduleComparator implements Comparator {
    public final int sortKind;

    public ScheduleComparator(int i) {
        this.sortKind = i;
    }

    @Override
    public final int compare(Object first, Object second) {
        switch (this.sortKind) {
            case 0:
                // compareValues puts a null key before any non-null one and treats two nulls as
                // equal.
                return kotlin.comparisons.ComparisonsKt.compareValues(((ItineraryItem) first).getTime(), ((ItineraryItem) second).getTime());
            case 1:
                return kotlin.comparisons.ComparisonsKt.compareValues(((ScheduleDestEntity) first).getDay(), ((ScheduleDestEntity) second).getDay());
            default:
                return kotlin.comparisons.ComparisonsKt.compareValues(((ScheduleDestEntity) first).getSort(), ((ScheduleDestEntity) second).getSort());
        }
    }
}
