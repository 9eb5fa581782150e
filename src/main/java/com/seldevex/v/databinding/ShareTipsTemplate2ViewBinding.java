/*
 * Holds the views of the second share-tips template screen. The share and preview buttons, the
 * content box, the row list and the day, title and description texts come from the caller. Two
 * more views are looked up under the root when the binding is made.
 */
package com.seldevex.v.databinding;

import android.view.View;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.seldevex.libs.adapter.adapterlayout.AdapterLinearLayout;
import com.seldevex.v.R;

public final class ShareTipsTemplate2ViewBinding implements ViewBinding {
  private final View rootView;

  public final MaterialButton shareButton;

  public final MaterialButton previewButton;

  public final LinearLayoutCompat contentBox;

  public final AdapterLinearLayout listLayout;

  public final MaterialTextView desc;

  public final MaterialTextView day;

  public final MaterialTextView title;

  public final View contentLayout;

  public final AppCompatTextView tvTitle;

  public ShareTipsTemplate2ViewBinding(View rootView, MaterialButton shareButton, MaterialButton previewButton, LinearLayoutCompat contentBox, AdapterLinearLayout listLayout, MaterialTextView desc, MaterialTextView day, MaterialTextView title) {
    this.rootView = rootView;
    this.shareButton = shareButton;
    this.previewButton = previewButton;
    this.contentBox = contentBox;
    this.listLayout = listLayout;
    this.desc = desc;
    this.day = day;
    this.title = title;
    // findViewById searches the whole tree below rootView and returns null when the id is absent,
    // so both looked-up fields may be null and callers must check them.
    this.contentLayout = rootView.findViewById(R.id.contentLayout);
    this.tvTitle = rootView.findViewById(R.id.tvTitle);
  }

  @Override
  public View getRoot() {
    return rootView;
  }

}
