/*
 * Binds the create-collect dialog: a title input, confirm button, chip group, folder-name text,
 * progress indicator and loading view, all under a LinearLayout root. inflate loads the dialog
 * layout and passes its root to bind. bind resolves six ids in order and throws, naming the first
 * one missing; otherwise it returns a holder with every field set.
 */
package com.seldevex.v.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.seldevex.v.R;

public final class DialogCreateCollectLayoutBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final MaterialButton btnConfirm;

  public final ChipGroup chipGroup;

  public final AppCompatEditText etTitle;

  /**
   * Plain View; bind only confirms it exists, separately from progressIndicator.
   */
  public final View loadingView;

  public final LinearProgressIndicator progressIndicator;

  public final AppCompatTextView tvFolderName;

  /**
   * Private, so construction always goes through bind's null checks.
   */
  private DialogCreateCollectLayoutBinding(LinearLayout rootView, MaterialButton btnConfirm, ChipGroup chipGroup, AppCompatEditText etTitle, View loadingView, LinearProgressIndicator progressIndicator, AppCompatTextView tvFolderName) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.chipGroup = chipGroup;
    this.etTitle = etTitle;
    this.loadingView = loadingView;
    this.progressIndicator = progressIndicator;
    this.tvFolderName = tvFolderName;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent and no attaching; the caller adds getRoot where it is needed.
   */
  public static DialogCreateCollectLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogCreateCollectLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so bind receives the dialog root, not the parent.
    View root = inflater.inflate(R.layout.dialog_create_collect_layout, parent, false);
    if (attachToParent) {
      // Requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogCreateCollectLayoutBinding bind(View rootView) {
    int id;
    // On any null, id names the lookup that failed; for example, with no chipGroup, id stays
    // R.id.chipGroup, and etTitle and the views after it are skipped.
    missingId: {
      id = R.id.btnConfirm;
      MaterialButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }
      id = R.id.chipGroup;
      ChipGroup chipGroup = ViewBindings.findChildViewById(rootView, id);
      if (chipGroup == null) {
        break missingId;
      }
      id = R.id.etTitle;
      AppCompatEditText etTitle = ViewBindings.findChildViewById(rootView, id);
      if (etTitle == null) {
        break missingId;
      }
      id = R.id.loadingView;
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      id = R.id.progressIndicator;
      LinearProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }
      id = R.id.tvFolderName;
      AppCompatTextView tvFolderName = ViewBindings.findChildViewById(rootView, id);
      if (tvFolderName == null) {
        break missingId;
      }
      // Throws ClassCastException if the root is not a LinearLayout.
      return new DialogCreateCollectLayoutBinding((LinearLayout) rootView, btnConfirm, chipGroup, etTitle, loadingView, progressIndicator, tvFolderName);
    }
    // The exception reports the resource name, and its type is NullPointerException even though no
    // reference was dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
