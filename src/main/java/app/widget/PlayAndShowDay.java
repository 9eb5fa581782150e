package app.widget;

import E6.D_2;

import android.media.MediaPlayer;

import app.location.LocationWorkScheduler;

import app.trip.data.RemoteConfigStore;

import com.seldevex.datasource.UserSession;

import kotlin.coroutines.Continuation;

import m8.A_2;

public final class PlayAndShowDay extends K6.i implements R6.o_2 {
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

    @Override // R6.o_2
    public final Object invoke(Object obj, Object obj2) {
        // Runs the body on a fresh copy straight away and always returns unit, never a suspension
        // marker.
        PlayAndShowDay task = (PlayAndShowDay) create((A_2) obj, (Continuation) obj2);
        D_2 unit = D_2.a;
        task.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        J6.a_2 coroutineSingletons = J6.a_2.COROUTINE_SUSPENDED;
        Ga.h_2.G(obj);
        MediaPlayer mediaPlayer = this.player;
        // Starts playback only when the player is idle; a player that is already playing is left
        // alone.
        if (!mediaPlayer.isPlaying()) {
            mediaPlayer.start();
        }
        RemoteConfigStore remoteConfigStore = UserSession.database;
        // The day value is written as the location accuracy unchanged, with no range check, before
        // the work is rescheduled.
        UserSession.setLocationAccuracy(this.day);
        LocationWorkScheduler.scheduleLocationWork();
        return D_2.a;
    }
}
