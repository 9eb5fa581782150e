/*
 * Holds the views of one travel destination row, whose root is a sliding layout. The card, cover,
 * name, detail, note, position area, add-to-do text and delete button come from the caller. Five
 * more views are looked up under the root when the binding is made.
 */
package com.seldevex.v.databinding;

import android.view.View;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.seldevex.android.base.views.slide.SlideLayout;
import com.seldevex.v.R;

public final class TravelDestinationItemViewBinding implements ViewBinding {
  private final SlideLayout rootView;

  public final MaterialCardView cardView;

  /** The place's position area (R.id.positionArea, 2131362047): a tap opens the places near it. */
  public final AppCompatTextView positionArea;

  public final SlideLayout slideLayout;

  public final ShapeableImageView coverImage;

  public final AppCompatTextView nameText;

  public final AppCompatTextView detailText;

  public final AppCompatTextView addTodo;

  public final MaterialButton delete;

  public final AppCompatTextView noteText;

  public final AppCompatTextView badgeView;

  public final AppCompatImageView imageView4;

  public final AppCompatTextView priceText;

  public final AppCompatTextView textView2;

  public final AppCompatTextView textView3;

  public TravelDestinationItemViewBinding(SlideLayout slideLayout, MaterialCardView cardView, AppCompatTextView positionArea, SlideLayout slideLayout2, ShapeableImageView coverImage, AppCompatTextView nameText, AppCompatTextView detailText, AppCompatTextView addTodo, MaterialButton delete, AppCompatTextView noteText) {
    // The first constructor argument becomes the root. The separately passed second slide layout
    // goes to the slideLayout field, so the two fields hold whichever views the caller supplies.
    this.rootView = slideLayout;
    this.cardView = cardView;
    this.positionArea = positionArea;
    this.slideLayout = slideLayout2;
    this.coverImage = coverImage;
    this.nameText = nameText;
    this.detailText = detailText;
    this.addTodo = addTodo;
    this.delete = delete;
    this.noteText = noteText;
    // Each of these five lookups returns null when the row's layout lacks that id. The badge,
    // image, price and two extra texts must therefore be null-checked before use.
    this.badgeView = slideLayout.findViewById(R.id.badgeView);
    this.imageView4 = slideLayout.findViewById(R.id.imageView4);
    this.priceText = slideLayout.findViewById(R.id.priceText);
    this.textView2 = slideLayout.findViewById(R.id.textView2);
    this.textView3 = slideLayout.findViewById(R.id.textView3);
  }

  @Override
  public SlideLayout getRoot() {
    return rootView;
  }

}
