/*
 * Satisfies the view-binding interface for an image preview item, exposing no views; getRoot
 * returns null.
 */
package com.seldevex.app.galvedex.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class ItemTravelNoteImageContentPreviewBinding implements ViewBinding {


    @Override
    public final View getRoot() {
        return null;
    }
}
