/*
 * Collects device identification strings once, when the class is first loaded: the lowercased
 * build brand, the MIUI version name and the build display id, plus a fixed array of tag strings.
 * The two version values are fetched by reflection and stored lowercased, or left null when absent
 * or unreadable.
 */
package app.device;

import android.os.Build;
import android.util.Log;

import java.lang.reflect.Method;
import java.util.Properties;

public abstract class DeviceUtils {

    public static final String[] flymeBrandTags;
    public static String miuiVersionName;
    public static String buildDisplayId;
    public static final String brand;

    // Reads system properties through the hidden android.os.SystemProperties class.
    static {
        flymeBrandTags = new String[]{"m9", "M9", "mx", "MX"};
        brand = Build.BRAND.toLowerCase();
        Properties prop = new Properties();
        try {
            // If the class or its get method cannot be found, the outer catch only logs, so
            // miuiVersionName and buildDisplayId both stay null.
            Class<?> clazz = Class.forName("android.os.SystemProperties");
            Method get = clazz.getDeclaredMethod("get", String.class);

            String value = null;
            value = prop.getProperty("ro.miui.ui.version.name");
            if (value == null) {
                try {
                    // get is static, hence the null receiver. If the call fails, value stays null.
                    value = (String) get.invoke(null, "ro.miui.ui.version.name");
                } catch (Exception ignore) {
                }
            }
            if (value != null) {
                value = value.toLowerCase();
            }
            miuiVersionName = value;
            value = prop.getProperty("ro.build.display.id");
            if (value == null) {
                try {
                    value = (String) get.invoke(null, "ro.build.display.id");
                } catch (Exception ignore) {
                    value = null;
                }
            }
            if (value != null) {
                value = value.toLowerCase();
            }
            buildDisplayId = value;
        } catch (Exception e) {
            Log.i("DeviceUtils", e.getMessage());
        }
    }
}
