/*
 * Loads the stored user profile and stamps it with a readable duration since its creation time. It
 * reads the parcelable saved under the key "user" and formats now minus createTime into unit
 * counts. It writes that text into timeString and returns the profile, or null when nothing is
 * stored.
 */
package app.bookmark.model;

import app.trip.data.RemoteConfigStore;

import com.seldevex.datasource.AppPreferences;

import com.seldevex.datasource.UserSession;

import com.seldevex.datasource.remote.dto.UserInfo;

import kotlin.coroutines.Continuation;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class UserTimeLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope;

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        UserTimeLambda userTimeLambda = new UserTimeLambda(2, continuation);
        userTimeLambda.scope = value;
        return userTimeLambda;
    }

    @Override
    public final Object invoke(Object value, Object cont) {
        return ((UserTimeLambda) create((kotlinx.coroutines.CoroutineScope) value, (Continuation) cont)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) this.scope;
        RemoteConfigStore remoteConfigStore = UserSession.db;
        UserInfo userInfo = AppPreferences.getMmkv().decodeParcelable("user", UserInfo.class);
        if (userInfo != null) {
            long currentTimeMillis = System.currentTimeMillis();
            long createTime = userInfo.getCreateTime();
            // A createTime in the future makes this negative, and that case gets a leading minus
            // sign below.
            long millis = currentTimeMillis - createTime;
            // Always equals 4, so only the first four units are used and milliseconds never
            // appear.
            int precision = Math.min(4, 5);
            // Formats the elapsed time since creation as days, hours, minutes and seconds
            String[] units = {"\u5929", "\u5c0f\u65f6", "\u5206\u949f", "\u79d2", "\u6beb\u79d2"};
            String timeString;
            // Gaps under one second get an explicit "0" with the seconds unit, since the loop below
            // would append nothing.
            if (Math.abs(millis) < 1000L) {
                timeString = "0" + units[precision - 1];
            } else {
                StringBuilder builder = new StringBuilder();
                if (millis < 0L) {
                    builder.append("-");
                    millis = -millis;
                }
                // Milliseconds per day, hour, minute, second and millisecond, matched to units by
                // index.
                int[] unitMillis = {86400000, 3600000, 60000, 1000, 1};
                for (int i = 0; i < precision; i++) {
                    long unit = unitMillis[i];
                    // Units with a zero count are skipped. For example, 90061000 ms gives 1 day
                    // (86400000), leaving 3661000 for 1 hour, then 61000 for 1 minute and 1000 for
                    // 1 second. 3600500 ms gives just 1 hour, and the 500 ms remainder is dropped.
                    if (millis >= unit) {
                        long count = millis / unit;
                        millis -= unit * count;
                        builder.append(count);
                        builder.append(units[i]);
                    }
                }
                timeString = builder.toString();
            }
            userInfo.setTimeString(timeString);
        }
        return userInfo;
    }

    public UserTimeLambda(int i, Continuation continuation) {
        super(i, continuation);
    }
}
