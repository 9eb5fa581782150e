/*
 * Inflates a guide-step layout with no parent and checks that four children exist: an arrow
 * TriangleView, a content LinearLayout, markText and titleText. Only the root and markText are
 * kept; the other lookups serve only to confirm that those views are present.
 */
package com.seldevex.app.mood.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seldevex.android.base.views.TriangleView;
import com.seldevex.app.mood.R;

public final class MoodGuideStepAutoMarkBinding implements ViewBinding {
    public final AppCompatTextView markText;
    public final ConstraintLayout root;

    public MoodGuideStepAutoMarkBinding(ConstraintLayout root, AppCompatTextView markText) {
        this.root = root;
        this.markText = markText;
    }

    public static MoodGuideStepAutoMarkBinding inflate(LayoutInflater layoutInflater) {
        View view = layoutInflater.inflate(R.layout.mood_guide_step_auto_mark, (ViewGroup) null, false);
        // missingId is moved forward before each lookup, so when the chain falls through it names
        // the first view that was not found.
        int missingId = R.id.arrow;
        if (((TriangleView) ViewBindings.findChildViewById(view, R.id.arrow)) != null) {
            missingId = R.id.content;
            if (((LinearLayout) ViewBindings.findChildViewById(view, R.id.content)) != null) {
                missingId = R.id.markText;
                // Each lookup result is cast, so a child with the right id but the wrong view type
                // throws a ClassCastException rather than a NullPointerException.
                AppCompatTextView markTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.markText);
                if (markTextView != null) {
                    AppCompatTextView titleTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.titleText);
                    if (titleTextView != null) {
                        return new MoodGuideStepAutoMarkBinding((ConstraintLayout) view, markTextView);
                    }
                    // titleText is looked up before missingId is set, so its id is recorded here
                    // only when that lookup fails.
                    missingId = R.id.titleText;
                }
            }
        }
        // Example: if arrow and content are found but markText is not, missingId is still
        // R.id.markText and the message names it.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.root;
    }
}
