/*
 * Binds the trip web screen: close and refresh buttons, a linear progress indicator and the app's
 * web view, all under a LinearLayout root. inflate loads the layout and passes the root to bind.
 * bind resolves the four ids in order and throws, naming the first one missing; otherwise it
 * returns a holder with all fields set.
 */
package com.seldevex.v.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.seldevex.android.webkit.webview.AppWebView;
import com.seldevex.v.R;

public final class ActivityTripWebViewBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final MaterialButton closeButton;

  public final LinearProgressIndicator progressIndicator;

  public final MaterialButton refreshButton;

  /**
   * Kept as its own type, so callers reach its methods without a cast.
   */
  public final AppWebView webView;

  /**
   * Private, reached only from bind after every argument was checked.
   */
  private ActivityTripWebViewBinding(LinearLayout rootView, MaterialButton closeButton, LinearProgressIndicator progressIndicator, MaterialButton refreshButton, AppWebView webView) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.progressIndicator = progressIndicator;
    this.refreshButton = refreshButton;
    this.webView = webView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and leaves the root unattached.
   */
  public static ActivityTripWebViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityTripWebViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the returned view is always the layout root; attaching, if
    // asked for, is done by hand below.
    View root = inflater.inflate(R.layout.activity_trip_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityTripWebViewBinding bind(View rootView) {
    int id;
    // Lookups run in field order; the first null breaks out with id pointing at that view, so the
    // later views are never searched.
    missingId: {
      id = R.id.closeButton;
      MaterialButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }
      id = R.id.progressIndicator;
      LinearProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }
      id = R.id.refreshButton;
      MaterialButton refreshButton = ViewBindings.findChildViewById(rootView, id);
      if (refreshButton == null) {
        break missingId;
      }
      id = R.id.webView;
      AppWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }
      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new ActivityTripWebViewBinding((LinearLayout) rootView, closeButton, progressIndicator, refreshButton, webView);
    }
    // The resource name, not the raw integer, goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
