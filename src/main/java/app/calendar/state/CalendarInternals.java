package app.calendar.state;

import androidx.compose.foundation.lazy.LazyListState;

import com.kizitonwose.calendar.compose.VisibleItemState;
import com.kizitonwose.calendar.compose.heatmapcalendar.HeatMapCalendarState;
import com.kizitonwose.calendar.compose.weekcalendar.WeekCalendarState;
import com.kizitonwose.calendar.core.CalendarMonth;
import com.kizitonwose.calendar.core.Week;
import com.kizitonwose.calendar.data.DataStore;

import java.io.Serializable;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.YearMonth;

/**
 * The members of the calendar library's states that its own savers and visible-item lookups use, which
 * the library keeps internal (hidden from Kotlin source, public to Java). The tree's copies of those
 * savers and lookups (app/calendar/state, app/calendar3) reach them here.
 */
public final class CalendarInternals {
    private CalendarInternals() {
    }

    /** The saved scroll position of a calendar's list: first visible item and its offset. */
    public static Serializable visibleItemState(int firstVisibleItemIndex, int firstVisibleItemScrollOffset) {
        return new VisibleItemState(firstVisibleItemIndex, firstVisibleItemScrollOffset);
    }

    public static WeekCalendarState weekCalendarState(LocalDate startDate, LocalDate endDate,
            LocalDate firstVisibleWeekDate, DayOfWeek firstDayOfWeek, Object visibleItemState) {
        return new WeekCalendarState(startDate, endDate, firstVisibleWeekDate, firstDayOfWeek,
                (VisibleItemState) visibleItemState);
    }

    public static HeatMapCalendarState heatMapCalendarState(YearMonth startMonth, YearMonth endMonth,
            YearMonth firstVisibleMonth, DayOfWeek firstDayOfWeek, Object visibleItemState) {
        return new HeatMapCalendarState(startMonth, endMonth, firstVisibleMonth, firstDayOfWeek,
                (VisibleItemState) visibleItemState);
    }

    public static LazyListState listState(WeekCalendarState state) {
        return state.getListState$compose_release();
    }

    public static LazyListState listState(HeatMapCalendarState state) {
        return state.getListState$compose_release();
    }

    /** The weeks by list index. */
    public static DataStore<Week> store(WeekCalendarState state) {
        return state.getStore$compose_release();
    }

    /** The months by list index. */
    public static DataStore<CalendarMonth> store(HeatMapCalendarState state) {
        return state.getStore$compose_release();
    }
}
