/*
 * At class load, looks up a provider class by name, creates an instance of it and gets its
 * getOAID(Context) method. All three are exposed as static fields.
 */
package app.identifier;

import android.content.Context;
import android.util.Log;

import java.lang.reflect.Method;

public abstract class IdentifierManager {
    public static final Class idProviderClass;
    public static final Object idProviderInstance;
    public static final Method getOaidMethod;

    // Looks up the vendor id provider by reflection; what cannot be found stays null.
    static {
        Class providerClass = null;
        Object providerInstance = null;
        Method oaidMethod = null;
        try {
            providerClass = Class.forName("com.android.id.impl.IdProviderImpl");
            providerInstance = providerClass.newInstance();
            // All the lookups share one try block. A missing getVAID or getAAID still leaves the
            // class, the instance and getOAID set, but a missing getUDID stops the block before
            // getOAID is found. If newInstance fails, only the class field is set.
            providerClass.getMethod("getUDID", Context.class);
            oaidMethod = providerClass.getMethod("getOAID", Context.class);
            providerClass.getMethod("getVAID", Context.class);
            providerClass.getMethod("getAAID", Context.class);
        } catch (Exception e) {
            Log.e("IdentifierManager", "reflect exception!", e);
        }
        idProviderClass = providerClass;
        idProviderInstance = providerInstance;
        getOaidMethod = oaidMethod;
    }
}
