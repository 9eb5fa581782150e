/*
 * Keeps a flight-record form's save button in step with the form. After every text change it asks
 * the fragment whether the form is complete and enables or disables the button to match. The
 * before and on callbacks pass to empty helpers, so only the after callback has an effect.
 */
package app.ui.edit;

import android.text.Editable;
import android.text.TextWatcher;

import com.seldevex.v.databinding.FragmentEditTravelFlightRecordBinding;
import com.seldevex.v.ui.edit.EditTravelFlightRecordFragment;

public final class FlightRecordTextWatcher implements TextWatcher {
    /**
     * Chooses a branch in each callback: 0 takes the first case and any other value the default.
     * The branches behave the same in afterTextChanged and do nothing in the other two callbacks.
     */
    public final int switchIndex;
    public final EditTravelFlightRecordFragment fragment;

    public FlightRecordTextWatcher(EditTravelFlightRecordFragment fragment, int switchIndex) {
        this.switchIndex = switchIndex;
        this.fragment = fragment;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        switch (switchIndex) {
            case 0: {
                EditTravelFlightRecordFragment fragment1 = this.fragment;
                // The binding is cast to the flight-record type, so getBinding must return that
                // type or a ClassCastException is thrown.
                FragmentEditTravelFlightRecordBinding binding = (FragmentEditTravelFlightRecordBinding) fragment1.getBinding();
                // Checked again on every edit, so if isFormComplete returns false after this
                // change, the button is disabled until a later edit makes it true.
                boolean formComplete = fragment1.isFormComplete();
                binding.saveButton.setEnabled(formComplete);
                break;
            }
            default: {
                EditTravelFlightRecordFragment fragment1 = this.fragment;
                FragmentEditTravelFlightRecordBinding binding = (FragmentEditTravelFlightRecordBinding) fragment1.getBinding();
                boolean formComplete = fragment1.isFormComplete();
                binding.saveButton.setEnabled(formComplete);
                break;
            }
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        switch (switchIndex) {
            case 0: {
                ignoreTextA(charSequence, start, count, after);
                break;
            }
            default: {
                ignoreTextB(charSequence, start, count, after);
                break;
            }
        }
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        switch (switchIndex) {
            case 0: {
                ignoreTextC(charSequence, start, before, count);
                break;
            }
            default: {
                ignoreTextD(charSequence, start, before, count);
                break;
            }
        }
    }

    /**
     * This helper and the three below it have empty bodies, so beforeTextChanged and onTextChanged
     * change nothing for any switchIndex.
     */
    private void ignoreTextA(CharSequence sequence, int start, int count, int after) {
    }

    private void ignoreTextB(CharSequence sequence, int start, int count, int after) {
    }

    private void ignoreTextC(CharSequence sequence, int start, int count, int after) {
    }

    private void ignoreTextD(CharSequence sequence, int start, int count, int after) {
    }

}
