/*
 * Gives typed access to the item_note2_address_list_cell_view layout: a ConstraintLayout root
 * holding a square image view, a Space, a TimelineView and four text views. The inflate methods
 * inflate the layout and pass the root to bind. bind finds seven children by id in a fixed order,
 * throws naming the first one that is absent, and otherwise builds the binding. Several fields are
 * bound to ids with other names, so a field's name alone does not tell which layout id it reads.
 */
package com.seldevex.app.mood.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seldevex.android.base.views.ShapeableSquareImageView;
import com.seldevex.android.base.views.TimelineView;
import com.seldevex.app.mood.R;

public final class ItemNote2AddressListCellViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * This is the same object as rootView, because bind passes the root for both.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ShapeableSquareImageView ivImage;

  @NonNull
  public final Space space;

  @NonNull
  public final TimelineView timeline;

  /**
   * Read from id primaryText.
   */
  @NonNull
  public final AppCompatTextView tvAddress;

  /**
   * Read from id what.
   */
  @NonNull
  public final AppCompatTextView tvImageCount;

  /**
   * Read from id descriptionText.
   */
  @NonNull
  public final AppCompatTextView tvStart;

  @NonNull
  public final AppCompatTextView tvStayTime;

  public ItemNote2AddressListCellViewBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout rootLayout, @NonNull ShapeableSquareImageView ivImage, @NonNull Space space, @NonNull TimelineView timeline, @NonNull AppCompatTextView tvAddress, @NonNull AppCompatTextView tvImageCount, @NonNull AppCompatTextView tvStart, @NonNull AppCompatTextView tvStayTime) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.ivImage = ivImage;
    this.space = space;
    this.timeline = timeline;
    this.tvAddress = tvAddress;
    this.tvImageCount = tvImageCount;
    this.tvStart = tvStart;
    this.tvStayTime = tvStayTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNote2AddressListCellViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root is returned detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNote2AddressListCellViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_note2_address_list_cell_view, parent, false);
    if (attachToParent) {
      // This needs a non-null parent when attachToParent is true; the inflater was told not to
      // attach.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNote2AddressListCellViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivImage;
      ShapeableSquareImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.space;
      // The Space is required too, so a layout that lacks it fails here even though it only takes
      // up room.
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.timeline;
      TimelineView timeline = ViewBindings.findChildViewById(rootView, id);
      if (timeline == null) {
        break missingId;
      }

      id = R.id.primaryText;
      AppCompatTextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.what;
      AppCompatTextView tvImageCount = ViewBindings.findChildViewById(rootView, id);
      if (tvImageCount == null) {
        break missingId;
      }

      id = R.id.descriptionText;
      AppCompatTextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      id = R.id.tvStayTime;
      AppCompatTextView tvStayTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStayTime == null) {
        break missingId;
      }

      // rootView is passed twice, as the root and as rootLayout, after a cast that throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new ItemNote2AddressListCellViewBinding((ConstraintLayout) rootView, (ConstraintLayout) rootView, ivImage, space, timeline, tvAddress, tvImageCount, tvStart, tvStayTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
