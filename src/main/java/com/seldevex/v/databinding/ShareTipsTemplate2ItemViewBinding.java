/*
 * Holds the views of one item row of the second share-tips template. A caller inflates the row and
 * passes its root and four children to the constructor, which only stores them. getRoot returns
 * the root layout.
 */
package com.seldevex.v.databinding;

import android.view.View;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import com.seldevex.v.R;

public final class ShareTipsTemplate2ItemViewBinding implements ViewBinding {
  private final LinearLayoutCompat rootView;

  public final LinearLayoutCompat remarksBox;

  public final AppCompatTextView desc;

  public final AppCompatTextView day;

  public final AppCompatTextView remarks;

  public final AppCompatTextView title;

  public ShareTipsTemplate2ItemViewBinding(LinearLayoutCompat rootView, LinearLayoutCompat remarksBox, AppCompatTextView desc, AppCompatTextView day, AppCompatTextView remarks) {
    this.rootView = rootView;
    this.remarksBox = remarksBox;
    this.desc = desc;
    this.day = day;
    this.remarks = remarks;
    // Looked up under the root rather than passed in, so it is null when the row's layout has no
    // view with that id.
    this.title = rootView.findViewById(R.id.title);
  }

  @Override
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

}
