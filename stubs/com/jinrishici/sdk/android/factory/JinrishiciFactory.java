// Stand-in for the jinrishici SDK (not served by the registry): init() readies the local
// replacement client (JinrishiciClient); nothing is fetched from the network.
package com.jinrishici.sdk.android.factory;

import android.content.Context;

import com.jinrishici.sdk.android.JinrishiciClient;

public final class JinrishiciFactory {
    private static volatile boolean initialized;

    private JinrishiciFactory() {
    }

    public static void init(Context context) {
        JinrishiciClient.getInstance();
        initialized = true;
    }

    public static boolean isInit() {
        return initialized;
    }
}
