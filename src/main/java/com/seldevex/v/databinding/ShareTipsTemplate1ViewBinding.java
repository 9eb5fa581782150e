/*
 * Binds a share template layout whose root is kept as a plain View, so any root type is accepted
 * and no cast occurs. bind finds two buttons, a content view and a list, and wraps two included
 * views, shareHeader and titleLayout, in nested LayoutShareTipsHeaderBinding objects. Lookups run
 * in field order and throw NullPointerException naming the first absent id; each nested binding is
 * built right after its view is found, before later views are checked.
 */
package com.seldevex.v.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.seldevex.v.R;

public final class ShareTipsTemplate1ViewBinding implements ViewBinding {
  /**
   * Typed View, unlike the LinearLayout roots of the other bindings, which is why bind passes
   * rootView through uncast.
   */
  private final View rootView;

  public final MaterialButton btnSave;

  public final MaterialButton btnShare;

  public final View contentLayout;

  /**
   * shareHeader and titleLayout share a type, and each wraps a different included view found by
   * its own id.
   */
  public final LayoutShareTipsHeaderBinding shareHeader;

  public final RecyclerView shareList;

  public final LayoutShareTipsHeaderBinding titleLayout;

  private ShareTipsTemplate1ViewBinding(View rootView, MaterialButton btnSave, MaterialButton btnShare, View contentLayout, LayoutShareTipsHeaderBinding shareHeader, RecyclerView shareList, LayoutShareTipsHeaderBinding titleLayout) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.btnShare = btnShare;
    this.contentLayout = contentLayout;
    this.shareHeader = shareHeader;
    this.shareList = shareList;
    this.titleLayout = titleLayout;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static ShareTipsTemplate1ViewBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.btnSave;
      MaterialButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }
      id = R.id.btnShare;
      MaterialButton btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }
      id = R.id.contentLayout;
      View contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }
      id = R.id.shareHeader;
      // The included view is first found as a plain View, so its absence is reported through the
      // same missingId path as any other child.
      View shareHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (shareHeaderView == null) {
        break missingId;
      }
      // Built before shareList is looked up, so any exception thrown by the nested bind ends this
      // method ahead of the later checks.
      LayoutShareTipsHeaderBinding shareHeader = LayoutShareTipsHeaderBinding.bind(shareHeaderView);
      id = R.id.shareList;
      RecyclerView shareList = ViewBindings.findChildViewById(rootView, id);
      if (shareList == null) {
        break missingId;
      }
      id = R.id.titleLayout;
      View titleLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (titleLayoutView == null) {
        break missingId;
      }
      LayoutShareTipsHeaderBinding titleLayout = LayoutShareTipsHeaderBinding.bind(titleLayoutView);
      // Both nested bindings share a type and are passed by position; swapping shareHeader and
      // titleLayout would compile but exchange the two headers.
      return new ShareTipsTemplate1ViewBinding(rootView, btnSave, btnShare, contentLayout, shareHeader, shareList, titleLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
