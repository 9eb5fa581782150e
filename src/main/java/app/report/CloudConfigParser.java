package app.report;

import com.garbetix.cloud.sdk.CloudConfig;

public final class CloudConfigParser {
    public static CloudConfig parse(String value) {
        // Null gives null, and RemoteConfigQuery turns that into an IllegalStateException.
        if (value == null) {
            return null;
        }
        return (CloudConfig) k0.k.b(value, k0.k.e(CloudConfig.class));
    }
}
