package com.seldevex.v.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.seldevex.v.R;

public final class TravelDestinationItemViewBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final AppCompatTextView badgeView;

  public final AppCompatImageView imageView4;

  public final AppCompatTextView priceText;

  public final AppCompatTextView textView2;

  public final AppCompatTextView textView3;

  private TravelDestinationItemViewBinding(LinearLayout rootView, AppCompatTextView badgeView, AppCompatImageView imageView4, AppCompatTextView priceText, AppCompatTextView textView2, AppCompatTextView textView3) {
    this.rootView = rootView;
    this.badgeView = badgeView;
    this.imageView4 = imageView4;
    this.priceText = priceText;
    this.textView2 = textView2;
    this.textView3 = textView3;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static TravelDestinationItemViewBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.badgeView;
      AppCompatTextView badgeView = ViewBindings.findChildViewById(rootView, id);
      if (badgeView == null) {
        break missingId;
      }
      id = R.id.imageView4;
      AppCompatImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }
      id = R.id.priceText;
      AppCompatTextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }
      id = R.id.textView2;
      AppCompatTextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }
      id = R.id.textView3;
      AppCompatTextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }
      return new TravelDestinationItemViewBinding((LinearLayout) rootView, badgeView, imageView4, priceText, textView2, textView3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
