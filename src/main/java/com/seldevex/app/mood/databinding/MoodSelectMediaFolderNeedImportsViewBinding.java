/*
 * Binds the media-folder import view: a LinearLayoutCompat root with an action button and a
 * RecyclerView, exposed as final fields. inflate produces the root and hands it to bind. bind
 * finds both children by id and either returns a complete binding or throws a NullPointerException
 * naming the first absent id.
 */
package com.seldevex.app.mood.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.seldevex.app.mood.R;

public final class MoodSelectMediaFolderNeedImportsViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final RecyclerView recyclerView;

  public MoodSelectMediaFolderNeedImportsViewBinding(@NonNull LinearLayoutCompat rootView, @NonNull MaterialButton actionButton, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static MoodSelectMediaFolderNeedImportsViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoodSelectMediaFolderNeedImportsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attaching happens separately below, so bind
    // receives the same root either way.
    View root = inflater.inflate(R.layout.mood_select_media_folder_need_imports_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoodSelectMediaFolderNeedImportsViewBinding bind(@NonNull View rootView) {
    int id;
    // The button is looked up before the list. If both are absent, only actionButton's id appears
    // in the message.
    missingId: {
      id = R.id.actionButton;
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // The generic recyclerView id is searched only under this root, so a view with the same id
      // elsewhere in the window is not picked up.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat, or the cast throws a ClassCastException after both
      // children have been found.
      return new MoodSelectMediaFolderNeedImportsViewBinding((LinearLayoutCompat) rootView, actionButton, recyclerView);
    }
    // getResourceName converts the failing integer id into its full resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
