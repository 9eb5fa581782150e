package com.seldevex.app.export.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

/**
 * Only the root, the icon and the two columns are kept. The seven text views passed in are not
 * stored, so this binding cannot reach them.
 */
public final class ExportHeade2rViewBinding implements ViewBinding {
    public final LinearLayoutCompat leftColumn;
    public final LinearLayoutCompat rightColumn;
    public final LinearLayoutCompat root;
    public final AppCompatImageView iconView;

    /**
     * The argument order must match every caller, because text and column parameters share types.
     */
    public ExportHeade2rViewBinding(LinearLayoutCompat root, AppCompatTextView firstText, AppCompatImageView iconView, AppCompatTextView secondText, AppCompatTextView thirdText, AppCompatTextView fourthText, AppCompatTextView fifthText, AppCompatTextView sixthText, AppCompatTextView seventhText, LinearLayoutCompat leftColumn, LinearLayoutCompat rightColumn) {
        this.root = root;
        this.iconView = iconView;
        this.leftColumn = leftColumn;
        this.rightColumn = rightColumn;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.root;
    }
}
