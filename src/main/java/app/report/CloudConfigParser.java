package app.report;

import com.garbetix.cloud.sdk.CloudConfig;

public final class CloudConfigParser {
    public static CloudConfig parse(String value) {
        // Null gives null, and RemoteConfigQuery turns that into an IllegalStateException.
        if (value == null) {
            return null;
        }
        return (CloudConfig) com.blankj.utilcode.util.GsonUtils.fromJson(value, com.blankj.utilcode.util.GsonUtils.getType(CloudConfig.class));
    }
}
