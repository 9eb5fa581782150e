package app.widget;

import E6.D_2;

import android.media.MediaPlayer;

import app.common.ToastHelper;

import app.location.LocationWorkScheduler;

import com.seldevex.datasource.UserSession;

import kotlin.coroutines.Continuation;

import m8.A_2;

public final class PlayAndCheckGps extends K6.i implements R6.o_2 {
    public final MediaPlayer player;

    public PlayAndCheckGps(MediaPlayer mediaPlayer, Continuation continuation) {
        super(2, continuation);
        this.player = mediaPlayer;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new PlayAndCheckGps(this.player, continuation);
    }

    @Override // R6.o_2
    public final Object invoke(Object obj, Object obj2) {
        PlayAndCheckGps task = (PlayAndCheckGps) create((A_2) obj, (Continuation) obj2);
        D_2 unit = D_2.a;
        task.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        J6.a_2 coroutineSingletons = J6.a_2.COROUTINE_SUSPENDED;
        Ga.h_2.G(obj);
        MediaPlayer mediaPlayer = this.player;
        if (!mediaPlayer.isPlaying()) {
            mediaPlayer.start();
        }
        // If f.x() is false, only a toast is shown; auto-mark is not toggled and no work is
        // scheduled.
        if (!com.bumptech.glide.f.x()) {
            ToastHelper.show("请开启GPS功能,轨迹才能正确记录");
            return D_2.a;
        }
        // Despite the class name, this also flips auto-mark and reschedules location work, just
        // like PlayAndStartTracking.
        UserSession.setAutoMark(!UserSession.isAutoMark());
        LocationWorkScheduler.scheduleLocationWork();
        return D_2.a;
    }
}
