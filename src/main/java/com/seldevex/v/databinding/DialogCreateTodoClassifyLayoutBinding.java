/*
 * Holds typed references to the views of a dialog whose root is a ConstraintLayout. The caller
 * passes the views in through the public constructor; nothing here inflates a layout or checks the
 * arguments. Only classifyNameText is looked up, by id under the root, when the binding is built.
 */
package com.seldevex.v.databinding;

import android.view.View;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import com.seldevex.v.R;

public final class DialogCreateTodoClassifyLayoutBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final MaterialButton btnConfirm;

  public final RecyclerView recyclerView;

  public final AppCompatTextView titleText;

  public final AppCompatEditText inputText;

  public final AppCompatTextView classifyNameText;

  public final AppCompatEditText etName;

  public DialogCreateTodoClassifyLayoutBinding(ConstraintLayout root, MaterialButton btnConfirm, RecyclerView recyclerView, AppCompatTextView titleText, AppCompatEditText inputText) {
    this.rootView = root;
    this.btnConfirm = btnConfirm;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
    this.inputText = inputText;
    // findViewById returns null when no view under root has this id, so classifyNameText can be
    // null and must be checked before use.
    this.classifyNameText = root.findViewById(R.id.classifyNameText);
    // The confirm button reads the name as etName; it is the one name field, inputText.
    this.etName = inputText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

}
