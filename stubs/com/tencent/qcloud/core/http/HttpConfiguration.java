// Stand-in for Tencent QCloud core (com.qcloud.cos:qcloud-foundation, not served by the registry):
// the device clock, in seconds, with the offset to the server clock (none for the local stand-in).
package com.tencent.qcloud.core.http;

public final class HttpConfiguration {
    private static volatile int globalTimeOffset = 0;

    private HttpConfiguration() {
    }

    public static long getDeviceTimeWithOffset() {
        return System.currentTimeMillis() / 1000 + globalTimeOffset;
    }
}
