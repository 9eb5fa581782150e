// Stand-in for the Umeng SDK (com.umeng.umsdk:common, not served by the registry): the log helper
// that points a log line at the SDK's help page; here the address is given back unchanged.
package com.umeng.commonsdk.debug;

public final class UMLogUtils {
    private UMLogUtils() {
    }

    public static String makeUrl(String url) {
        return url;
    }
}
