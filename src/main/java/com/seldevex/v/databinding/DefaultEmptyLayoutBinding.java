/*
 * View binding for a LinearLayoutCompat root, created only through bind on an existing view.
 * imageView and textView are required; emptyImage, ivEmpty and emptyText are optional and may be
 * null. The image, text and tvHint fields hold the same views as imageView and textView, so code
 * using any of these names changes the same widgets.
 */
package com.seldevex.v.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seldevex.v.R;

public final class DefaultEmptyLayoutBinding implements ViewBinding {
    public final AppCompatImageView imageView;

    public final LinearLayoutCompat rootLayout;

    public final AppCompatTextView textView;

    public final AppCompatImageView emptyImage;

    public final AppCompatImageView ivEmpty;

    public final AppCompatTextView emptyText;

    /** The same image and text under the names other screens read. */
    public final AppCompatImageView image;

    public final AppCompatTextView text;

    /**
     * Same view as textView and text.
     */
    public final AppCompatTextView tvHint;

    public DefaultEmptyLayoutBinding(LinearLayoutCompat rootLayout,
            AppCompatImageView imageView, AppCompatTextView textView, AppCompatImageView emptyImage, AppCompatImageView ivEmpty, AppCompatTextView emptyText) {
        this.emptyImage = emptyImage;
        this.ivEmpty = ivEmpty;
        this.emptyText = emptyText;
        this.rootLayout = rootLayout;
        this.imageView = imageView;
        this.textView = textView;
        this.image = imageView;
        this.text = textView;
        this.tvHint = textView;
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }

    public static DefaultEmptyLayoutBinding bind(View rootView) {
        // id tracks the view being checked, so a missing textView with imageView present leaves id
        // at R.id.textView and the error names it.
        int id;
        missingId: {
            id = R.id.imageView;
            AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView != null) {
                id = R.id.textView;
                AppCompatTextView textView = ViewBindings.findChildViewById(rootView, id);
                if (textView != null) {
                    AppCompatImageView emptyImage = ViewBindings.findChildViewById(rootView, R.id.emptyImage);
                    AppCompatImageView ivEmpty = ViewBindings.findChildViewById(rootView, R.id.ivEmpty);
                    AppCompatTextView emptyText = ViewBindings.findChildViewById(rootView, R.id.emptyText);
                    // The root must be a LinearLayoutCompat or the cast throws.
                    return new DefaultEmptyLayoutBinding((LinearLayoutCompat) rootView, imageView,
                            textView, emptyImage, ivEmpty, emptyText);
                }
            }
            // Reached when textView is missing; a missing imageView leaves the block without this
            // line and reaches the same throw.
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
