/*
 * Dialog click listener whose choice field picks the action: 0 runs onCancelAction, and any other
 * value runs onConfirmAction. CANCEL and CONFIRM are shared instances with choices 0 and 1.
 */
package app.ui4;

import android.content.DialogInterface;

public final class DialogChoiceListener implements DialogInterface.OnClickListener {
    public static final DialogChoiceListener CANCEL = new DialogChoiceListener(0);
    public static final DialogChoiceListener CONFIRM = new DialogChoiceListener(1);
    public final int choice;

    private final void onCancelAction(DialogInterface dialogInterface, int i) {
    }

    private final void onConfirmAction(DialogInterface dialogInterface, int i) {
    }

    public DialogChoiceListener(int i) {
        this.choice = i;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Any choice other than 0, not only 1, takes the confirm branch.
        switch (this.choice) {
            case 0:
                onCancelAction(dialogInterface, i);
                return;
            default:
                onConfirmAction(dialogInterface, i);
                return;
        }
    }
}
