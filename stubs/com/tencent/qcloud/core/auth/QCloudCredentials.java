// Stand-in for Tencent QCloud core (com.qcloud.cos:qcloud-foundation, not served by the registry):
// credentials that sign requests.
package com.tencent.qcloud.core.auth;

public interface QCloudCredentials {
    String getSecretId();
}
