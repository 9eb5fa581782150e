/*
 * Coroutine body that starts the given MediaPlayer if it is idle, stores day as the location
 * accuracy in UserSession and schedules location work. create copies both captured values into a
 * new instance, and invoke runs the body directly and returns Unit.
 */
package app.widget;

import android.media.MediaPlayer;

import app.location.LocationWorkScheduler;

import app.trip.data.RemoteConfigStore;

import com.seldevex.datasource.UserSession;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class PlayAndShowDay extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int day;
    public final MediaPlayer player;

    public PlayAndShowDay(MediaPlayer mediaPlayer, int day, Continuation continuation) {
        super(2, continuation);
        this.player = mediaPlayer;
        this.day = day;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new PlayAndShowDay(this.player, this.day, continuation);
    }

    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        PlayAndShowDay task = (PlayAndShowDay) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        task.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        MediaPlayer mediaPlayer = this.player;
        // Playback is started only when the player is idle, and the settings below change whether
        // or not it was already playing.
        if (!mediaPlayer.isPlaying()) {
            mediaPlayer.start();
        }
        RemoteConfigStore remoteConfigStore = UserSession.db;
        // The value is set, not toggled, so running twice with day 2 leaves the accuracy at 2. No
        // GPS check guards this path.
        UserSession.INSTANCE.setLocationAccuracy(this.day);
        // Scheduling comes after the new accuracy has been stored, so the work is requested with
        // that value already saved.
        LocationWorkScheduler.scheduleLocationWork();
        return Unit.INSTANCE;
    }
}
