/*
 * Coroutine body that starts the given MediaPlayer if it is idle. Only when GPS is on does it then
 * invert the auto-mark flag in UserSession and schedule location work. With GPS off it shows a
 * toast and returns. create copies the player into a new instance, and invoke runs the body
 * directly and returns Unit.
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

public final class PlayAndStartTracking extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MediaPlayer player;

    public PlayAndStartTracking(MediaPlayer mediaPlayer, Continuation continuation) {
        super(2, continuation);
        this.player = mediaPlayer;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new PlayAndStartTracking(this.player, continuation);
    }

    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        PlayAndStartTracking task = (PlayAndStartTracking) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        task.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        MediaPlayer mediaPlayer = this.player;
        // The sound plays before the GPS check, so it is heard even when the toast follows.
        if (!mediaPlayer.isPlaying()) {
            mediaPlayer.start();
        }
        // If GPS is off, only a toast is shown; the auto-mark flag and the scheduled work stay
        // unchanged.
        if (!app.location.GpsState.isEnabled()) {
            ToastUtils.showShort("请开启GPS功能,轨迹才能正确记录");
            return Unit.INSTANCE;
        }
        // Each run with GPS on inverts the flag: false becomes true on the first run and returns
        // to false on the second.
        UserSession.INSTANCE.setAutoMark(!UserSession.INSTANCE.isAutoMark());
        // Work is scheduled after the flag changes, so it is requested with the new value already
        // stored.
        LocationWorkScheduler.scheduleLocationWork();
        return Unit.INSTANCE;
    }
}
