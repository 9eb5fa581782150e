/*
 * Holds typed references to the twelve required child views of the mystery-boxes layout under its
 * ConstraintLayout root: three Lottie animation views, two buttons, two LinearLayoutCompat groups,
 * a FrameLayout container, three ScaleTextView texts and the datePager RecyclerView. Both inflate
 * overloads end in bind, which looks up every child in a fixed order and builds the binding only
 * when all are found. The public constructor stores whatever it is given and does no checks of its
 * own.
 */
package com.seldevex.app.mood.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.hanks.htextview.scale.ScaleTextView;
import com.seldevex.app.mood.R;

public final class LayoutMysteryBoxesBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  /** The row of actions ("下一个") shown with the memories. */
  public final LinearLayoutCompat actionView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final LottieAnimationView boxLottieView;

  @NonNull
  public final MaterialButton boxMsg;

  @NonNull
  public final MaterialButton nextMsg;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final LinearLayoutCompat contentView;

  @NonNull
  public final ScaleTextView date;

  @NonNull
  public final RecyclerView datePager;

  @NonNull
  public final ScaleTextView scaleTextView;

  @NonNull
  public final ScaleTextView tipsView;

  public LayoutMysteryBoxesBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayoutCompat actionView, @NonNull LottieAnimationView animationView, @NonNull LottieAnimationView lottieView, @NonNull LottieAnimationView boxLottieView, @NonNull MaterialButton boxMsg, @NonNull MaterialButton nextMsg, @NonNull FrameLayout container, @NonNull LinearLayoutCompat contentView, @NonNull ScaleTextView date, @NonNull RecyclerView datePager, @NonNull ScaleTextView scaleTextView, @NonNull ScaleTextView tipsView) {
    this.rootView = rootView;
    this.actionView = actionView;
    this.animationView = animationView;
    this.lottieView = lottieView;
    this.boxLottieView = boxLottieView;
    this.boxMsg = boxMsg;
    this.nextMsg = nextMsg;
    this.container = container;
    this.contentView = contentView;
    this.date = date;
    this.datePager = datePager;
    this.scaleTextView = scaleTextView;
    this.tipsView = tipsView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMysteryBoxesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes in the XML are not turned into layout
    // parameters; the caller supplies them when it adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMysteryBoxesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the root get layout parameters of the parent's type without
    // being attached. Attachment then happens by hand, once, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_mystery_boxes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMysteryBoxesBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that the throw after it can read the last id tried.
    int id;
    missingId: {
      // Lookups run in this fixed order and stop at the first miss. For example, if actionView
      // through boxLottieView are found but boxMsg is not, id is R.id.boxMsg at the break and the
      // remaining seven children are never searched.
      id = R.id.actionView;
      LinearLayoutCompat actionView = ViewBindings.findChildViewById(rootView, id);
      if (actionView == null) {
        break missingId;
      }

      id = R.id.animationView;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.lottieView;
      LottieAnimationView lottieView = ViewBindings.findChildViewById(rootView, id);
      if (lottieView == null) {
        break missingId;
      }

      id = R.id.boxLottieView;
      LottieAnimationView boxLottieView = ViewBindings.findChildViewById(rootView, id);
      if (boxLottieView == null) {
        break missingId;
      }

      id = R.id.boxMsg;
      MaterialButton boxMsg = ViewBindings.findChildViewById(rootView, id);
      if (boxMsg == null) {
        break missingId;
      }

      id = R.id.nextMsg;
      MaterialButton nextMsg = ViewBindings.findChildViewById(rootView, id);
      if (nextMsg == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.contentView;
      LinearLayoutCompat contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.date;
      ScaleTextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.datePager;
      RecyclerView datePager = ViewBindings.findChildViewById(rootView, id);
      if (datePager == null) {
        break missingId;
      }

      id = R.id.scaleTextView;
      ScaleTextView scaleTextView = ViewBindings.findChildViewById(rootView, id);
      if (scaleTextView == null) {
        break missingId;
      }

      id = R.id.tipsView;
      ScaleTextView tipsView = ViewBindings.findChildViewById(rootView, id);
      if (tipsView == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout at the top of the layout; any other root type
      // throws ClassCastException.
      return new LayoutMysteryBoxesBinding((ConstraintLayout) rootView, actionView, animationView, lottieView, boxLottieView, boxMsg, nextMsg, container, contentView, date, datePager, scaleTextView, tipsView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing child is reported here as a NullPointerException carrying the resource name of the
    // first id that failed, rather than surfacing later as a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
