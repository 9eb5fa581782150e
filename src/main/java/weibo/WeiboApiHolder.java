/*
 * Immutable wrapper around the IWBAPI instance passed in at construction.
 */
package weibo;

import com.sina.weibo.sdk.openapi.IWBAPI;

public final class WeiboApiHolder {
    public final IWBAPI api;

    public WeiboApiHolder(IWBAPI iwbapi) {
        this.api = iwbapi;
    }
}
