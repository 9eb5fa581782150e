/*
 * Value object describing a calendar: an index count, an optional first day of the week and an
 * optional out-date style. Equality, hashing and the text form all use those three fields, so two
 * instances with equal fields are interchangeable as map keys.
 */
package app.calendar2;

import com.kizitonwose.calendar.core.OutDateStyle;
import java.time.DayOfWeek;

public final class CalendarInfo {
    public final DayOfWeek firstDayOfWeek;
    public final int indexCount;
    public final OutDateStyle outDateStyle;

    /**
     * Bit 2 of the flag argument drops the given day: with i = 2 the day becomes null, with i = 0
     * it is kept. The out-date style is null on this path whatever the flags are.
     */
    public CalendarInfo(int monthCount, DayOfWeek firstDayOfWeek, int i) {
        this(monthCount, (i & 2) != 0 ? (DayOfWeek) null : firstDayOfWeek, (OutDateStyle) null);
    }

    public CalendarInfo(int i, DayOfWeek dayOfWeek, OutDateStyle outDateStyle) {
        this.indexCount = i;
        this.firstDayOfWeek = dayOfWeek;
        this.outDateStyle = outDateStyle;
    }

    /**
     * The two object fields are compared by reference, which for enum constants such as DayOfWeek
     * is the same as equality.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CalendarInfo)) {
            return false;
        }
        CalendarInfo calendarInfo = (CalendarInfo) obj;
        return this.indexCount == calendarInfo.indexCount && this.firstDayOfWeek == calendarInfo.firstDayOfWeek && this.outDateStyle == calendarInfo.outDateStyle;
    }

    /**
     * Starts from the index count and folds in each field with multiplier 31, counting a null
     * field as 0, so it matches equals.
     */
    public final int hashCode() {
        int hashCode = Integer.hashCode(this.indexCount) * 31;
        DayOfWeek dayOfWeek = this.firstDayOfWeek;
        int i = 0;
        int hash = (hashCode + (dayOfWeek == null ? 0 : dayOfWeek.hashCode())) * 31;
        OutDateStyle outDateStyle = this.outDateStyle;
        if (outDateStyle != null) {
            i = outDateStyle.hashCode();
        }
        return hash + i;
    }

    public final String toString() {
        int i = this.indexCount;
        DayOfWeek dayOfWeek = this.firstDayOfWeek;
        OutDateStyle outDateStyle = this.outDateStyle;
        StringBuilder sb = new StringBuilder("CalendarInfo(indexCount=");
        sb.append(i);
        sb.append(", firstDayOfWeek=");
        sb.append(dayOfWeek);
        sb.append(", outDateStyle=");
        sb.append(outDateStyle);
        sb.append(")");
        return sb.toString();
    }
}
