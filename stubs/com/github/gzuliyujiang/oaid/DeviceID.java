// Stand-in for Android_CN_OAID (com.github.gzu-liyujiang:Android_CN_OAID, not served by the
// registry): the device has no OAID provider here. register() remembers the application; the client
// id is the Android ID, which the SDK also falls back to, or "" when the device has none.
package com.github.gzuliyujiang.oaid;

import android.app.Application;
import android.content.Context;
import android.provider.Settings;

public final class DeviceID {
    private static Application application;

    private DeviceID() {
    }

    public static void register(Application app) {
        application = app;
    }

    public static String getAndroidID(Context context) {
        try {
            String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            return id == null || "9774d56d682e549c".equals(id) ? "" : id;
        } catch (Exception e) {
            return "";
        }
    }

    public static String getClientId() {
        return application == null ? "" : getAndroidID(application);
    }
}
