// Stand-in for Tencent QCloud core (com.qcloud.cos:qcloud-foundation, not served by the registry):
// a secret id, secret key, sign key and key time, plain data; valid until the key time's end.
package com.tencent.qcloud.core.auth;

import com.tencent.qcloud.core.http.HttpConfiguration;

public class BasicQCloudCredentials implements QCloudLifecycleCredentials {
    private final String secretId;
    private final String secretKey;
    private final String signKey;
    private final String keyTime;

    public BasicQCloudCredentials(String secretId, String secretKey, String signKey, String keyTime) {
        this.secretId = secretId;
        this.secretKey = secretKey;
        this.signKey = signKey;
        this.keyTime = keyTime;
    }

    @Override
    public String getSecretId() {
        return secretId;
    }

    public String getSecretKey() {
        return secretKey;
    }

    @Override
    public String getSignKey() {
        return signKey;
    }

    @Override
    public String getKeyTime() {
        return keyTime;
    }

    @Override
    public boolean isValid() {
        if (keyTime == null) return false;
        String[] parts = keyTime.split(";");
        if (parts.length != 2) return false;
        try {
            return HttpConfiguration.getDeviceTimeWithOffset() < Long.parseLong(parts[1]) - 60;
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
