/*
 * Exposes one Play services Feature and a one-element array holding it.
 */
package features;

import com.google.android.gms.common.Feature;

public abstract class FeatureConstants {
    public static final Feature baseFeature = com.google.android.gms.internal.base.zaf.zaa;
    public static final Feature[] features = {baseFeature};
}
