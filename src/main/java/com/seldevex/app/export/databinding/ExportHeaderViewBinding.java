package com.seldevex.app.export.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

/**
 * Only the root is stored; the three text views passed in are dropped.
 */
public final class ExportHeaderViewBinding implements ViewBinding {
    public final LinearLayoutCompat root;

    public ExportHeaderViewBinding(LinearLayoutCompat root, AppCompatTextView firstText, AppCompatTextView secondText, AppCompatTextView thirdText) {
        this.root = root;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.root;
    }
}
