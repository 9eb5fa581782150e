/*
 * Binds a category row of a page list: a root LinearLayout with an add button, a delete icon, a
 * nested RecyclerView and a title. bind resolves the four children by ID in that order and throws
 * a NullPointerException naming the first missing one.
 */
package com.seldevex.v.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.seldevex.v.R;

public final class ItemPageListViewBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * Looked up under the cardItem ID, not button, so the field name and the layout ID differ.
   */
  public final MaterialButton button;

  /**
   * Found under the ivDelete ID, so renaming that ID in the layout means changing the matching
   * lookup in bind.
   */
  public final AppCompatImageView imageView;

  /**
   * A nested list that this binding only finds; it sets no adapter or layout manager.
   */
  public final RecyclerView recyclerView;

  public final AppCompatTextView titleView;

  private ItemPageListViewBinding(LinearLayout rootView, MaterialButton button, AppCompatImageView imageView, RecyclerView recyclerView, AppCompatTextView titleView) {
    this.rootView = rootView;
    this.button = button;
    this.imageView = imageView;
    this.recyclerView = recyclerView;
    this.titleView = titleView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemPageListViewBinding bind(View rootView) {
    int id;
    missingId: {
      // The category's add button, which the checklist screen's click handler knows as cardItem.
      id = R.id.cardItem;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }
      // The category's delete icon, which the click handler knows as ivDelete.
      id = R.id.ivDelete;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }
      id = R.id.titleView;
      AppCompatTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }
      return new ItemPageListViewBinding((LinearLayout) rootView, button, imageView, recyclerView, titleView);
    }
    // Reached only through a break, with id still on the failed lookup, e.g. <package>:id/ivDelete
    // if the button was found but the delete icon was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
