/*
 * Coroutine body that starts the given MediaPlayer and, when GPS is on, inverts the auto-mark flag
 * in UserSession and then schedules location work. With GPS off it shows a toast and returns
 * without changing anything else. create copies the player into a new instance, and invoke runs
 * the body directly and returns Unit.
 */
package app.widget;

import android.media.MediaPlayer;

import com.blankj.utilcode.util.ToastUtils;
import app.location.LocationWorkScheduler;

import com.seldevex.datasource.UserSession;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class PlayAndCheckGps extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MediaPlayer player;

    public PlayAndCheckGps(MediaPlayer mediaPlayer, Continuation continuation) {
        super(2, continuation);
        this.player = mediaPlayer;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new PlayAndCheckGps(this.player, continuation);
    }

    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        PlayAndCheckGps task = (PlayAndCheckGps) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        task.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        MediaPlayer mediaPlayer = this.player;
        // The sound starts before the GPS check, so it plays even when the toast follows.
        if (!mediaPlayer.isPlaying()) {
            mediaPlayer.start();
        }
        // If GPS is off, only a toast is shown; auto-mark is not toggled and no work is
        // scheduled.
        if (!app.location.GpsState.isEnabled()) {
            ToastUtils.showShort("请开启GPS功能,轨迹才能正确记录");
            return Unit.INSTANCE;
        }
        // This is a toggle: each run with GPS on inverts the stored flag, so two such runs restore
        // the original value.
        UserSession.INSTANCE.setAutoMark(!UserSession.INSTANCE.isAutoMark());
        // Location work is scheduled only after the flag has been written, and so it is requested
        // with the new value in place.
        LocationWorkScheduler.scheduleLocationWork();
        return Unit.INSTANCE;
    }
}
