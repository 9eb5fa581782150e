/*
 * Holds the support screen's two cards, two image views and included toolbar, all looked up from
 * one inflated tree. inflate loads the layout and hands its root to bind, which resolves each id
 * in turn and throws, naming the first one missing; otherwise every field is set and never
 * reassigned.
 */
package com.seldevex.v.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.card.MaterialCardView;
import com.seldevex.v.R;

public final class ActivitySupportMeLayoutBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final MaterialCardView primaryCard;

  public final MaterialCardView secondaryCard;

  /**
   * Typed as plain View, so any image-specific call needs a cast by the caller.
   */
  public final View supportImageOne;

  public final View supportImageTwo;

  public final ViewToolbarBinding toolbarBinding;

  /**
   * Only bind calls this, after each argument has been found non-null.
   */
  private ActivitySupportMeLayoutBinding(LinearLayout rootView, MaterialCardView primaryCard, MaterialCardView secondaryCard, View supportImageOne, View supportImageTwo, ViewToolbarBinding toolbarBinding) {
    this.rootView = rootView;
    this.primaryCard = primaryCard;
    this.secondaryCard = secondaryCard;
    this.supportImageOne = supportImageOne;
    this.supportImageTwo = supportImageTwo;
    this.toolbarBinding = toolbarBinding;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching; the caller adds getRoot to a container
   * itself.
   */
  public static ActivitySupportMeLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true with a null parent fails at addView.
   */
  public static ActivitySupportMeLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_support_me_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivitySupportMeLayoutBinding bind(View rootView) {
    int id;
    // On a break, id still holds the lookup that failed; for example, a missing secondaryCard
    // leaves id at R.id.secondaryCard and the image and toolbar lookups are skipped.
    missingId: {
      id = R.id.primaryCard;
      MaterialCardView primaryCard = ViewBindings.findChildViewById(rootView, id);
      if (primaryCard == null) {
        break missingId;
      }
      id = R.id.secondaryCard;
      MaterialCardView secondaryCard = ViewBindings.findChildViewById(rootView, id);
      if (secondaryCard == null) {
        break missingId;
      }
      id = R.id.supportImageOne;
      View supportImageOne = ViewBindings.findChildViewById(rootView, id);
      if (supportImageOne == null) {
        break missingId;
      }
      id = R.id.supportImageTwo;
      View supportImageTwo = ViewBindings.findChildViewById(rootView, id);
      if (supportImageTwo == null) {
        break missingId;
      }
      id = R.id.toolbarBinding;
      View toolbarBindingView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBindingView == null) {
        break missingId;
      }
      // The toolbar view is found first and only then wrapped, so a missing toolbar is reported
      // through this method's own message.
      ViewToolbarBinding toolbarBinding = ViewToolbarBinding.bind(toolbarBindingView);
      // Succeeds only if the root is a LinearLayout; otherwise the cast throws.
      return new ActivitySupportMeLayoutBinding((LinearLayout) rootView, primaryCard, secondaryCard, supportImageOne, supportImageTwo, toolbarBinding);
    }
    // Turns the failing numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
