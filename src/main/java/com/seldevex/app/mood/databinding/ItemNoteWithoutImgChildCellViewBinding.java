/*
 * Gives typed access to the item_note_without_img_child_cell_view layout: a ConstraintLayout root
 * holding an action button, a divider and three text views, with no image list. The inflate
 * methods inflate the layout and delegate to bind. bind looks up five children in a fixed order
 * and throws at the first one that is missing. The root doubles as rootLayout, and some fields
 * read ids with other names.
 */
package com.seldevex.app.mood.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.seldevex.app.mood.R;

public final class ItemNoteWithoutImgChildCellViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Read from id actionButton_3.
   */
  @NonNull
  public final MaterialButton actionButton;

  /**
   * This is the same object as rootView, because bind passes the root for both.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * It is typed only as View, so any view class in the layout fits.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatTextView tvTime;

  /**
   * Read from id primaryText.
   */
  @NonNull
  public final AppCompatTextView tvAddress;

  /**
   * Read from id contentText.
   */
  @NonNull
  public final AppCompatTextView tvContent;

  public ItemNoteWithoutImgChildCellViewBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton actionButton, @NonNull ConstraintLayout rootLayout, @NonNull View divider, @NonNull AppCompatTextView tvTime, @NonNull AppCompatTextView tvAddress, @NonNull AppCompatTextView tvContent) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.rootLayout = rootLayout;
    this.divider = divider;
    this.tvTime = tvTime;
    this.tvAddress = tvAddress;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNoteWithoutImgChildCellViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root stays detached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNoteWithoutImgChildCellViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_note_without_img_child_cell_view, parent, false);
    if (attachToParent) {
      // This needs a non-null parent; the inflater itself never attaches the root.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNoteWithoutImgChildCellViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.actionButton_3;
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.tvTime;
      AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.primaryText;
      AppCompatTextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      // contentText is the last lookup, so it is reported only when the four views before it were
      // all found.
      id = R.id.contentText;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemNoteWithoutImgChildCellViewBinding((ConstraintLayout) rootView, actionButton, (ConstraintLayout) rootView, divider, tvTime, tvAddress, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
