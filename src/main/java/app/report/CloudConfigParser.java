package app.report;

import androidx.room.ProvidedTypeConverter;
import androidx.room.TypeConverter;

import com.garbetix.cloud.sdk.CloudConfig;

/**
 * Stores a remote config's CloudConfig (t_remote_config.configs) as JSON. Provided to the database
 * builder; RemoteConfigDao looks it up with getTypeConverter.
 */
@ProvidedTypeConverter
public final class CloudConfigParser {
    @TypeConverter
    public static CloudConfig parse(String value) {
        // Null gives null, and RemoteConfigQuery turns that into an IllegalStateException.
        if (value == null) {
            return null;
        }
        return (CloudConfig) com.blankj.utilcode.util.GsonUtils.fromJson(value, com.blankj.utilcode.util.GsonUtils.getType(CloudConfig.class));
    }

    @TypeConverter
    public static String toJson(CloudConfig config) {
        if (config == null) {
            return null;
        }
        return com.blankj.utilcode.util.GsonUtils.toJson(config);
    }
}
