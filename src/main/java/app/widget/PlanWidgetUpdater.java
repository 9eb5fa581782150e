/*
 * Coroutine body that refreshes one plan app widget from stored data. It loads the plan's tips by
 * planId, finds which entry of the plan's day range is today, and writes a day label, a status
 * line and the plan name into the RemoteViews. It then notifies the plan_list collection and
 * pushes the views through AppWidgetManager. Nothing is updated when the DAO is null or when no
 * tips exist for the plan. create copies the captured values into a new instance, and invoke runs
 * that instance's body directly and returns Unit.
 */
package app.widget;

import com.blankj.utilcode.util.SpanUtils;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.widget.RemoteViews;

import androidx.core.content.ContextCompat;

import app.backup.TripPlanDaoImpl;

import com.blankj.utilcode.util.TimeUtils;

import app.textlayout.DateUtils2;

import app.trip.data.TripRepository;

import com.seldevex.app.R;
import com.seldevex.datasource.local.entities.PlanTips;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class PlanWidgetUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int widgetId;
    public final AppWidgetManager manager;
    public final Context context;
    public final long planId;
    public final RemoteViews views;

    public PlanWidgetUpdater(long planId, RemoteViews remoteViews, AppWidgetManager appWidgetManager, int widgetId, Context context, Continuation continuation) {
        super(2, continuation);
        this.planId = planId;
        this.views = remoteViews;
        this.manager = appWidgetManager;
        this.widgetId = widgetId;
        this.context = context;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new PlanWidgetUpdater(this.planId, this.views, this.manager, this.widgetId, this.context, continuation);
    }

    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        PlanWidgetUpdater task = (PlanWidgetUpdater) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        task.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Long l;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The DAO comes from a lazily created repository, and a null DAO is treated the same as a
        // missing plan.
        TripPlanDaoImpl store = ((app.trip.data.TripPlanRepository) PlanWidgetUpdater2.INSTANCE.getLazyScope().getValue()).getTripPlanDao();
        PlanTips tips;
        if (store != null) {
            tips = store.loadPlanTips(this.planId);
        } else {
            tips = null;
        }
        if (tips != null) {
            SimpleDateFormat simpleDateFormat = DateUtils2.INSTANCE.getDateCn();
            // The entries of this list are read as millisecond timestamps and compared with the
            // current time below.
            ArrayList daysBetween = DateUtils2.INSTANCE.daysBetween(tips.getTripPlan().getStartTime(), tips.getTripPlan().getEndTime());
            // Find today's entry among the plan's days
            Iterator it = daysBetween.iterator();
            while (true) {
                if (!it.hasNext()) {
                    l = null;
                    break;
                }
                Object next = it.next();
                long longValue = ((Number) next).longValue();
                SimpleDateFormat simpleDateFormat2 = DateUtils2.INSTANCE.getDateCn();
                // The first entry on the same day as now is taken, and any later match is ignored.
                if (DateUtils2.INSTANCE.isSameDay(longValue, System.currentTimeMillis())) {
                    l = (Long) next;
                    break;
                }
            }
            Long l2 = l;
            RemoteViews remoteViews = this.views;
            if (l2 != null) {
                // The position is 1-based: if today is the third entry, the label reads DAY 3.
                int indexOf = daysBetween.indexOf(l2) + 1;
                SpanUtils builder = new SpanUtils();
                // The label has two lines, DAY n and then today's date formatted with getDateCn,
                // drawn in color_data_text at size 12 with the dp flag set.
                builder.append("DAY " + indexOf);
                builder.appendLine();
                builder.append(TimeUtils.millis2String(l2, DateUtils2.INSTANCE.getDateCn()));
                builder.setForegroundColor(ContextCompat.getColor(this.context, R.color.color_data_text));
                builder.setFontSize(12, true);
                CharSequence dayText = builder.create();
                remoteViews.setTextViewText(R.id.day, dayText);
            }
            if (l2 == null) {
                remoteViews.setTextViewText(R.id.day, "");
            }
            Collection tips2;
            // The placeholder text shows when today is outside the plan or when the plan's tips
            // are null or empty; otherwise the status line is blank. For example, if today matches
            // day 2 but tips is empty, the placeholder still shows.
            if (l2 == null || (tips2 = tips.getTips()) == null || tips2.isEmpty()) {
                remoteViews.setTextViewText(R.id.time, "暂无行程");
            } else {
                remoteViews.setTextViewText(R.id.time, "");
            }
            // The plan name is written on every path that reaches this point, whether or not today
            // falls inside the plan.
            remoteViews.setTextViewText(R.id.plan_name, tips.getTripPlan().getName());
            AppWidgetManager appWidgetManager = this.manager;
            int i = this.widgetId;
            // The plan_list collection is notified before the views are pushed, so its items
            // reload along with the new header text.
            appWidgetManager.notifyAppWidgetViewDataChanged(i, R.id.plan_list);
            appWidgetManager.updateAppWidget(i, remoteViews);
        }
        return Unit.INSTANCE;
    }
}
