// Stand-in for Android_CN_OAID (com.github.gzu-liyujiang:Android_CN_OAID, not served by the
// registry): the SDK's facade; it answers through the stand-in DeviceID.
package com.github.gzuliyujiang.oaid;

import android.app.Application;

public final class DeviceIdentifier {
    private DeviceIdentifier() {
    }

    public static void register(Application application) {
        DeviceID.register(application);
    }

    public static String getClientId() {
        return DeviceID.getClientId();
    }
}
