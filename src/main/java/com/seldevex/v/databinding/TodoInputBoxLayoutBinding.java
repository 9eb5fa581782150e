/*
 * Binds the to-do input box. bind looks up the button and the edit text under an already inflated
 * root and builds the binding, or throws when either view is absent. getRoot returns the root
 * linear layout.
 */
package com.seldevex.v.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.seldevex.v.R;

public final class TodoInputBoxLayoutBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final MaterialButton btn;

  public final AppCompatEditText editText;

  public final AppCompatEditText etInput;

  public final AppCompatEditText inputEdit;

  private TodoInputBoxLayoutBinding(LinearLayout rootView, MaterialButton btn, AppCompatEditText editText, AppCompatEditText etInput, AppCompatEditText inputEdit) {
    this.rootView = rootView;
    this.btn = btn;
    this.editText = editText;
    this.etInput = etInput;
    this.inputEdit = inputEdit;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static TodoInputBoxLayoutBinding bind(View rootView) {
    int id;
    // Each lookup first stores its id, so breaking out of this block leaves id naming the first
    // view that was not found. For example, a root without R.id.btn stops at once, and editText is
    // never searched.
    missingId: {
      id = R.id.btn;
      MaterialButton btn = ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }
      id = R.id.editText;
      AppCompatEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }
      // The box's one input field, which the checklist code also names etInput and inputEdit.
      return new TodoInputBoxLayoutBinding((LinearLayout) rootView, btn, editText, editText, editText);
    }
    // Turns the id into its resource name for the message, so a missing view throws this
    // NullPointerException instead of yielding a binding with null fields.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
