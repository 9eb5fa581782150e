package com.seldevex.v.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.seldevex.v.R;

public final class DialogCreateTodoClassifyLayoutBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final MaterialButton btnConfirm;

  public final AppCompatEditText inputText;

  public final RecyclerView recyclerView;

  private DialogCreateTodoClassifyLayoutBinding(LinearLayout rootView, MaterialButton btnConfirm, AppCompatEditText inputText, RecyclerView recyclerView) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.inputText = inputText;
    this.recyclerView = recyclerView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static DialogCreateTodoClassifyLayoutBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.btnConfirm;
      MaterialButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }
      id = R.id.inputText;
      AppCompatEditText inputText = ViewBindings.findChildViewById(rootView, id);
      if (inputText == null) {
        break missingId;
      }
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }
      return new DialogCreateTodoClassifyLayoutBinding((LinearLayout) rootView, btnConfirm, inputText, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
