/*
 * Binds the general web screen, which pairs the app's web view with a progress indicator, a spacer
 * view and an included toolbar. inflate loads the layout and calls bind. bind resolves each id in
 * turn, wraps the toolbar in its own binding and throws with the name of the first id it cannot
 * find.
 */
package com.seldevex.v.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.seldevex.android.webkit.webview.AppWebView;
import com.seldevex.v.R;

public final class ActivityWebViewBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final LinearProgressIndicator progressIndicator;

  /**
   * Kept as plain View; bind only checks that it exists.
   */
  public final View space;

  /**
   * Nested holder built from the included toolbar's view.
   */
  public final ViewToolbarBinding toolbarLayout;

  public final AppWebView webView;

  private ActivityWebViewBinding(LinearLayout rootView, LinearProgressIndicator progressIndicator, View space, ViewToolbarBinding toolbarLayout, AppWebView webView) {
    this.rootView = rootView;
    this.progressIndicator = progressIndicator;
    this.space = space;
    this.toolbarLayout = toolbarLayout;
    this.webView = webView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Parentless inflation; the caller must place getRoot itself.
   */
  public static ActivityWebViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityWebViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_web_view, parent, false);
    // A null parent here with attachToParent true throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityWebViewBinding bind(View rootView) {
    int id;
    // id always matches the last lookup attempted, and that is the id the failure path reports.
    missingId: {
      id = R.id.progressIndicator;
      LinearProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }
      id = R.id.space;
      View space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }
      id = R.id.toolbarLayout;
      View toolbarLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayoutView == null) {
        break missingId;
      }
      // The toolbar is bound before webView is looked up, so an error from this nested bind is
      // raised before webView is checked.
      ViewToolbarBinding toolbarLayout = ViewToolbarBinding.bind(toolbarLayoutView);
      id = R.id.webView;
      AppWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }
      return new ActivityWebViewBinding((LinearLayout) rootView, progressIndicator, space, toolbarLayout, webView);
    }
    // Example: a layout lacking space leaves id at R.id.space, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
