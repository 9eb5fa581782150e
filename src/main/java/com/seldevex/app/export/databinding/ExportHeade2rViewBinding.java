/*
 * Inflates a header layout with a LinearLayoutCompat root, an image, two inner linear layouts and
 * seven text views, and exposes each one as a field. inflate looks up every child by id, passes
 * some of them to the constructor and assigns the rest to mutable fields afterwards. As a result,
 * iconView and imageView hold the same view, as do leftColumn and linearLayoutNumber, and
 * rightColumn and linearLayoutTitle. None of the lookups is checked, so a missing id leaves its
 * field null.
 */
package com.seldevex.app.export.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.seldevex.v.R;

public final class ExportHeade2rViewBinding implements ViewBinding {
    public final LinearLayoutCompat leftColumn;
    public final LinearLayoutCompat rightColumn;
    public final LinearLayoutCompat root;
    public final AppCompatImageView iconView;
    public AppCompatImageView imageView;
    public LinearLayoutCompat linearLayoutNumber;
    public LinearLayoutCompat linearLayoutTitle;
    public AppCompatTextView textViewDate;
    public AppCompatTextView textViewExtraInfo;
    public AppCompatTextView textViewFullDate;
    public AppCompatTextView textViewMainTitle;
    public AppCompatTextView textViewMonthYear;
    public AppCompatTextView textViewSubtitle;
    public AppCompatTextView textViewWeekday;

    /**
     * Only root, iconView and the two column arguments are stored; the seven text arguments are
     * not kept.
     */
    public ExportHeade2rViewBinding(LinearLayoutCompat root, AppCompatTextView firstText, AppCompatImageView iconView, AppCompatTextView secondText, AppCompatTextView thirdText, AppCompatTextView fourthText, AppCompatTextView fifthText, AppCompatTextView sixthText, AppCompatTextView seventhText, LinearLayoutCompat leftColumn, LinearLayoutCompat rightColumn) {
        this.root = root;
        this.iconView = iconView;
        this.leftColumn = leftColumn;
        this.rightColumn = rightColumn;
    }

    public static ExportHeade2rViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is inflated unattached and then added by hand, so parent must be non-null
        // whenever attachToParent is true. The cast below requires the layout's top view to be a
        // LinearLayoutCompat.
        View view = inflater.inflate(R.layout.export_heade2r_view, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        ExportHeade2rViewBinding binding = new ExportHeade2rViewBinding((LinearLayoutCompat) view,
                view.findViewById(R.id.textViewMonthYear), view.findViewById(R.id.imageView),
                view.findViewById(R.id.textViewFullDate), view.findViewById(R.id.textViewWeekday),
                view.findViewById(R.id.textViewDate), view.findViewById(R.id.textViewMainTitle),
                view.findViewById(R.id.textViewSubtitle), view.findViewById(R.id.textViewExtraInfo),
                view.findViewById(R.id.linearLayoutNumber), view.findViewById(R.id.linearLayoutTitle));
        // These assignments fill the fields that the constructor leaves unset, so callers must use
        // inflate to get a fully populated binding.
        binding.imageView = view.findViewById(R.id.imageView);
        binding.linearLayoutNumber = view.findViewById(R.id.linearLayoutNumber);
        binding.linearLayoutTitle = view.findViewById(R.id.linearLayoutTitle);
        binding.textViewDate = view.findViewById(R.id.textViewDate);
        binding.textViewExtraInfo = view.findViewById(R.id.textViewExtraInfo);
        binding.textViewFullDate = view.findViewById(R.id.textViewFullDate);
        binding.textViewMainTitle = view.findViewById(R.id.textViewMainTitle);
        binding.textViewMonthYear = view.findViewById(R.id.textViewMonthYear);
        binding.textViewSubtitle = view.findViewById(R.id.textViewSubtitle);
        binding.textViewWeekday = view.findViewById(R.id.textViewWeekday);
        return binding;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.root;
    }
}
