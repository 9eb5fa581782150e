/*
 * Binds the check item list layout: a confirm button, delete and radioAll views, two lists, a
 * toolbar, and two included layouts (an input box and a check panel) that are each wrapped in
 * their own binding. bind checks each child in order and throws for the first one missing. The
 * constructor is private, so bind, called directly or through inflate, is the only way to build an
 * instance.
 */
package com.seldevex.v.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.seldevex.v.R;

public final class ActivityCheckItemListLayoutBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final MaterialButton btnConfirm;

  public final View delete;

  public final TodoInputBoxLayoutBinding inputBox;

  public final LayoutCheckPanelContentBinding panelContent;

  public final View radioAll;

  public final RecyclerView recyclerView;

  public final RecyclerView rvCheckItems;

  /**
   * Holds the same input box binding as inputBox, because bind passes one object for both. No
   * second input box view is looked up behind this name.
   */
  public final TodoInputBoxLayoutBinding todoInputBox;

  public final MaterialToolbar toolbar;

  private ActivityCheckItemListLayoutBinding(LinearLayout rootView, MaterialButton btnConfirm, View delete, TodoInputBoxLayoutBinding inputBox, LayoutCheckPanelContentBinding panelContent, View radioAll, RecyclerView recyclerView, RecyclerView rvCheckItems, TodoInputBoxLayoutBinding todoInputBox, MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.delete = delete;
    this.inputBox = inputBox;
    this.panelContent = panelContent;
    this.radioAll = radioAll;
    this.recyclerView = recyclerView;
    this.rvCheckItems = rvCheckItems;
    this.todoInputBox = todoInputBox;
    this.toolbar = toolbar;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityCheckItemListLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only lends layout params to the inflater, and attaching is done by hand. So
   * attachToParent true requires a non-null parent.
   */
  public static ActivityCheckItemListLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_check_item_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityCheckItemListLayoutBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.btnConfirm;
      MaterialButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }
      id = R.id.delete;
      View delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }
      id = R.id.inputBox;
      // Included layouts are found as plain views and wrapped at once, so inputBox's binding is
      // built before panelContent is looked up.
      View inputBoxView = ViewBindings.findChildViewById(rootView, id);
      if (inputBoxView == null) {
        break missingId;
      }
      TodoInputBoxLayoutBinding inputBox = TodoInputBoxLayoutBinding.bind(inputBoxView);
      id = R.id.panelContent;
      View panelContentView = ViewBindings.findChildViewById(rootView, id);
      if (panelContentView == null) {
        break missingId;
      }
      LayoutCheckPanelContentBinding panelContent = LayoutCheckPanelContentBinding.bind(panelContentView);
      id = R.id.radioAll;
      View radioAll = ViewBindings.findChildViewById(rootView, id);
      if (radioAll == null) {
        break missingId;
      }
      // recyclerView and rvCheckItems are separate ids and both are required, so the layout must
      // contain both lists.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }
      id = R.id.rvCheckItems;
      RecyclerView rvCheckItems = ViewBindings.findChildViewById(rootView, id);
      if (rvCheckItems == null) {
        break missingId;
      }
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      return new ActivityCheckItemListLayoutBinding((LinearLayout) rootView, btnConfirm, delete, inputBox, panelContent, radioAll, recyclerView, rvCheckItems, inputBox, toolbar);
    }
    // This point is reached only by a break, and id still holds the failed lookup's id. For
    // example, it is R.id.radioAll when every view before radioAll was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
