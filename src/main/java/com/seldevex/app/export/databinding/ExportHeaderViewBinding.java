/*
 * Inflates a header layout with a LinearLayoutCompat root and three text views, and exposes all
 * four as fields. The constructor keeps only the root, so inflate assigns the three text views
 * after construction. A missing id leaves its field null.
 */
package com.seldevex.app.export.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.seldevex.v.R;

public final class ExportHeaderViewBinding implements ViewBinding {
    public final LinearLayoutCompat root;
    public AppCompatTextView textView;
    public AppCompatTextView textView3;
    public AppCompatTextView textViewWeekday;

    /**
     * Only root is stored; the three text arguments are ignored, whatever order they arrive in.
     */
    public ExportHeaderViewBinding(LinearLayoutCompat root, AppCompatTextView firstText, AppCompatTextView secondText, AppCompatTextView thirdText) {
        this.root = root;
    }

    public static ExportHeaderViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates unattached and adds the view by hand, so parent must be non-null whenever
        // attachToParent is true.
        View view = inflater.inflate(R.layout.export_header_view, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        AppCompatTextView textView3 = view.findViewById(R.id.textView3);
        AppCompatTextView textViewWeekday = view.findViewById(R.id.textViewWeekday);
        AppCompatTextView textView = view.findViewById(R.id.textView);
        ExportHeaderViewBinding binding = new ExportHeaderViewBinding((LinearLayoutCompat) view, textView3, textViewWeekday, textView);
        binding.textView3 = textView3;
        binding.textViewWeekday = textViewWeekday;
        binding.textView = textView;
        return binding;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.root;
    }
}
