package com.seldevex.v.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class GuideStepFirstBinding implements ViewBinding {
    @Override
    public View getRoot() {
        return null;
    }
}
