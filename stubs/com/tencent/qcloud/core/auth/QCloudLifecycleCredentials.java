// Stand-in for Tencent QCloud core (com.qcloud.cos:qcloud-foundation, not served by the registry):
// credentials valid for a key time ("start;end" in seconds).
package com.tencent.qcloud.core.auth;

public interface QCloudLifecycleCredentials extends QCloudCredentials {
    String getKeyTime();

    String getSignKey();

    boolean isValid();
}
