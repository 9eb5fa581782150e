/*
 * Holds one process-wide SharedPreferences reference; volatile makes writes visible across
 * threads.
 */
package app.lambdas2;

import android.content.SharedPreferences;

public abstract class SharedPreferencesHolder {
    public static volatile SharedPreferences preferences;
}
