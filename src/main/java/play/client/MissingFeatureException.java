/*
 * Unchecked exception for an absent Play services Feature. Its message is built on each call as
 * "Missing " plus the feature's string form, which reads "Missing null" for a null feature.
 */
package play.client;

import com.google.android.gms.common.Feature;

public final class MissingFeatureException extends UnsupportedOperationException {
  public final Feature feature;

  public MissingFeatureException(Feature feature) {
    this.feature = feature;
  }

  @Override public final String getMessage() {
    String featureText = String.valueOf(feature);
    return "Missing " + featureText;
  }
}
