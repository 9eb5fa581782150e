/*
 * Gives typed access to the edit_header_base_info_view layout: three SeekBar pickers and a budget
 * text field under a LinearLayoutCompat root. inflate builds the view tree and passes its root to
 * bind. bind finds dayPicker, addressPicker, peoplePicker and budgetInput in that order and throws
 * on the first one absent, so a built binding never holds a null view.
 */
package com.seldevex.app.galvedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seldevex.app.galvedex.R;

public final class EditHeaderBaseInfoViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final SeekBar dayPicker;

  @NonNull
  public final SeekBar addressPicker;

  @NonNull
  public final SeekBar peoplePicker;

  @NonNull
  public final AppCompatEditText budgetInput;

  /**
   * Only stores references. It does not check that the views come from one layout.
   */
  public EditHeaderBaseInfoViewBinding(@NonNull LinearLayoutCompat rootView, @NonNull SeekBar dayPicker, @NonNull SeekBar addressPicker, @NonNull SeekBar peoplePicker, @NonNull AppCompatEditText budgetInput) {
    this.rootView = rootView;
    this.dayPicker = dayPicker;
    this.addressPicker = addressPicker;
    this.peoplePicker = peoplePicker;
    this.budgetInput = budgetInput;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static EditHeaderBaseInfoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditHeaderBaseInfoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching layout params. Attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.edit_header_base_info_view, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditHeaderBaseInfoViewBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block, skipping the constructor, with id still set to
    // the view that was not found.
    missingId: {
      // dayPicker is checked first, so a layout missing every id reports dayPicker.
      id = R.id.dayPicker;
      SeekBar dayPicker = ViewBindings.findChildViewById(rootView, id);
      if (dayPicker == null) {
        break missingId;
      }

      id = R.id.addressPicker;
      SeekBar addressPicker = ViewBindings.findChildViewById(rootView, id);
      if (addressPicker == null) {
        break missingId;
      }

      id = R.id.peoplePicker;
      SeekBar peoplePicker = ViewBindings.findChildViewById(rootView, id);
      if (peoplePicker == null) {
        break missingId;
      }

      id = R.id.budgetInput;
      AppCompatEditText budgetInput = ViewBindings.findChildViewById(rootView, id);
      if (budgetInput == null) {
        break missingId;
      }

      // The root must itself be a LinearLayoutCompat, or the cast throws ClassCastException.
      return new EditHeaderBaseInfoViewBinding((LinearLayoutCompat) rootView, dayPicker, addressPicker, peoplePicker, budgetInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException carrying the full resource name of its id,
    // never as a null return.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
