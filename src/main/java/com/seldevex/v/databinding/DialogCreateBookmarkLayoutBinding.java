package com.seldevex.v.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class DialogCreateBookmarkLayoutBinding implements ViewBinding {
    @Override
    public View getRoot() {
        throw null;
    }
}
