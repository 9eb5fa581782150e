/*
 * View binding for activity_export_file_list_layout, built only through inflate with no parent.
 * The toolbar, recyclerView and titleView are required and checked in that order; tvSavePath and
 * tvBackupPath are optional and may be null. The toolbar child is wrapped once in
 * ViewToolbarBinding, and that one object fills both toolbar and toolbarLayout.
 */
package com.seldevex.v.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seldevex.v.R;

public final class ActivityExportFileListLayoutBinding implements ViewBinding {
    public final ViewToolbarBinding toolbar;

    public final LinearLayoutCompat rootLayout;

    public final RecyclerView recyclerView;

    public final AppCompatTextView titleView;

    public final AppCompatTextView tvSavePath;

    public final ViewToolbarBinding toolbarLayout;

    public final AppCompatTextView tvBackupPath;

    public ActivityExportFileListLayoutBinding(LinearLayoutCompat rootLayout, ViewToolbarBinding toolbar,
            RecyclerView recyclerView, AppCompatTextView titleView, AppCompatTextView tvSavePath, ViewToolbarBinding toolbarLayout, AppCompatTextView tvBackupPath) {
        this.tvSavePath = tvSavePath;
        this.toolbarLayout = toolbarLayout;
        this.tvBackupPath = tvBackupPath;
        this.rootLayout = rootLayout;
        this.toolbar = toolbar;
        this.recyclerView = recyclerView;
        this.titleView = titleView;
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }

    public static ActivityExportFileListLayoutBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_export_file_list_layout, null, false);
        // id always holds the id being checked, so the error names the first missing view; with
        // the toolbar present and recyclerView absent, id is R.id.recyclerView when the block
        // exits.
        int id;
        missingId: {
            id = R.id.toolbar;
            View toolbar = ViewBindings.findChildViewById(root, id);
            if (toolbar != null) {
                ViewToolbarBinding viewToolbarBinding = ViewToolbarBinding.bind(toolbar);
                id = R.id.recyclerView;
                RecyclerView recyclerView = ViewBindings.findChildViewById(root, id);
                if (recyclerView != null) {
                    id = R.id.titleView;
                    AppCompatTextView titleView = ViewBindings.findChildViewById(root, id);
                    if (titleView != null) {
                        AppCompatTextView tvSavePath = ViewBindings.findChildViewById(root, R.id.tvSavePath);
                        AppCompatTextView tvBackupPath = ViewBindings.findChildViewById(root, R.id.tvBackupPath);
                        // The root must be a LinearLayoutCompat or the cast throws.
                        return new ActivityExportFileListLayoutBinding((LinearLayoutCompat) root, viewToolbarBinding, recyclerView, titleView, tvSavePath, viewToolbarBinding, tvBackupPath);
                    }
                }
                // Reached when recyclerView or titleView is missing; a missing toolbar skips this
                // line but still leaves the block, ending at the same throw.
                break missingId;
            }
        }
        // getResourceName gives the full package:type/entry name of the missing id.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
