package com.seldevex.v.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.seldevex.v.R;

public final class ShareTipsTemplate2ItemViewBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final AppCompatTextView day;

  public final AppCompatTextView desc;

  public final AppCompatTextView remarks;

  public final View remarksBox;

  public final AppCompatTextView title;

  private ShareTipsTemplate2ItemViewBinding(LinearLayout rootView, AppCompatTextView day, AppCompatTextView desc, AppCompatTextView remarks, View remarksBox, AppCompatTextView title) {
    this.rootView = rootView;
    this.day = day;
    this.desc = desc;
    this.remarks = remarks;
    this.remarksBox = remarksBox;
    this.title = title;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ShareTipsTemplate2ItemViewBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.day;
      AppCompatTextView day = ViewBindings.findChildViewById(rootView, id);
      if (day == null) {
        break missingId;
      }
      id = R.id.desc;
      AppCompatTextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }
      id = R.id.remarks;
      AppCompatTextView remarks = ViewBindings.findChildViewById(rootView, id);
      if (remarks == null) {
        break missingId;
      }
      id = R.id.remarksBox;
      View remarksBox = ViewBindings.findChildViewById(rootView, id);
      if (remarksBox == null) {
        break missingId;
      }
      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      return new ShareTipsTemplate2ItemViewBinding((LinearLayout) rootView, day, desc, remarks, remarksBox, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
