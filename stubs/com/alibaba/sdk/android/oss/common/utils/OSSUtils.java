// Stand-in for the Aliyun OSS Android SDK (not served by the registry): the request signature as
// the SDK makes it, "OSS " + accessKeyId + ":" + Base64(HMAC-SHA1(secret, content)).
package com.alibaba.sdk.android.oss.common.utils;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class OSSUtils {
    private OSSUtils() {
    }

    public static String sign(String accessKeyId, String accessKeySecret, String content) {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(accessKeySecret.trim().getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
            byte[] signature = mac.doFinal(content.getBytes(StandardCharsets.UTF_8));
            return "OSS " + accessKeyId.trim() + ":" + Base64.getEncoder().encodeToString(signature).trim();
        } catch (Exception e) {
            throw new IllegalArgumentException("Compute signature failed!", e);
        }
    }
}
