package app.widget;

import E6.D_2;

import android.media.MediaPlayer;

import app.common.ToastHelper;

import app.location.LocationWorkScheduler;

import com.seldevex.datasource.UserSession;

import kotlin.coroutines.Continuation;

import m8.A_2;

public final class PlayAndStartTracking extends K6.i implements R6.o_2 {
    public final MediaPlayer player;

    public PlayAndStartTracking(MediaPlayer mediaPlayer, Continuation continuation) {
        super(2, continuation);
        this.player = mediaPlayer;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new PlayAndStartTracking(this.player, continuation);
    }

    @Override // R6.o_2
    public final Object invoke(Object obj, Object obj2) {
        // Runs the body on a fresh copy straight away and always returns unit, never a suspension
        // marker.
        PlayAndStartTracking task = (PlayAndStartTracking) create((A_2) obj, (Continuation) obj2);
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
        // If f.x() is false, only a toast is shown; the auto-mark flag and the scheduled work stay
        // unchanged.
        if (!com.bumptech.glide.f.x()) {
            ToastHelper.show("请开启GPS功能,轨迹才能正确记录");
            return D_2.a;
        }
        // Flips auto-mark on every call, then reschedules location work after the new value is
        // written.
        UserSession.setAutoMark(!UserSession.isAutoMark());
        LocationWorkScheduler.scheduleLocationWork();
        return D_2.a;
    }
}
