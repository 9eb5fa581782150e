/*
 * Binds one share item of a tips template, with a LinearLayout root, to a remarks frame and three
 * text views. bind looks them up in the order remarksContainer, tvContent, tvDay, tvRemarks and
 * throws NullPointerException at the first one missing, so callers get either every view or an
 * exception.
 */
package com.seldevex.v.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.seldevex.v.R;

public final class ShareTipsTemplate1ItemViewBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * A FrameLayout separate from tvRemarks; both are required by bind, so a layout holding one
   * without the other cannot be bound.
   */
  public final FrameLayout remarksContainer;

  public final AppCompatTextView tvContent;

  public final AppCompatTextView tvDay;

  public final AppCompatTextView tvRemarks;

  private ShareTipsTemplate1ItemViewBinding(LinearLayout rootView, FrameLayout remarksContainer, AppCompatTextView tvContent, AppCompatTextView tvDay, AppCompatTextView tvRemarks) {
    this.rootView = rootView;
    this.remarksContainer = remarksContainer;
    this.tvContent = tvContent;
    this.tvDay = tvDay;
    this.tvRemarks = tvRemarks;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The labelled block lets every failed lookup jump to one shared throw below, with id still
   * holding the value that failed.
   */
  public static ShareTipsTemplate1ItemViewBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.remarksContainer;
      FrameLayout remarksContainer = ViewBindings.findChildViewById(rootView, id);
      if (remarksContainer == null) {
        break missingId;
      }
      id = R.id.tvContent;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }
      id = R.id.tvDay;
      AppCompatTextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }
      id = R.id.tvRemarks;
      AppCompatTextView tvRemarks = ViewBindings.findChildViewById(rootView, id);
      if (tvRemarks == null) {
        break missingId;
      }
      // tvContent, tvDay and tvRemarks share a type and are passed by position; changing their
      // order here compiles but swaps the fields.
      return new ShareTipsTemplate1ItemViewBinding((LinearLayout) rootView, remarksContainer, tvContent, tvDay, tvRemarks);
    }
    // Runs only after a break; if tvContent and tvRemarks are both absent, the message names
    // tvContent, since it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
