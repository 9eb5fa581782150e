/*
 * A coroutine body that reloads the mood diary calendar for a view model. create builds a fresh
 * copy bound to the same view model and a new continuation. invoke makes that copy for the given
 * scope and runs it straight through, because the body never suspends. invokeSuspend rethrows a
 * failed prior result and then calls reload once.
 */
package app.mood.ui2;

import androidx.lifecycle.ViewModelKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import app.mood.flow.MoodDiaryCalendarLoaderKt;

import com.seldevex.app.mood.vm.MoodDiaryCalendarViewModel;

import kotlin.ResultKt;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import app.coroutine.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

public final class CalendarLoadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final MoodDiaryCalendarViewModel viewModel;

    public CalendarLoadCoroutine(MoodDiaryCalendarViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new CalendarLoadCoroutine(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CalendarLoadCoroutine calendarLoadCoroutine = (CalendarLoadCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        calendarLoadCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure result passed in is rethrown here before reload runs, so reload only happens
        // after a successful resume.
        ResultKt.throwOnFailure(obj);
        MoodDiaryCalendarViewModel moodDiaryCalendarViewModel = this.viewModel;
        MoodDiaryCalendarLoaderKt.reload(moodDiaryCalendarViewModel);
        return Unit.INSTANCE;
    }
}
