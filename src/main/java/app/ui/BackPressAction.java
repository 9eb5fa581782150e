package app.ui;

import androidx.activity.OnBackPressedDispatcher;

/**
 * Click action that forwards to the back dispatcher. Every mode value, known or not, takes the
 * same path.
 */
public final class BackPressAction implements R6.a_2 {
    public final int mode;
    public final OnBackPressedDispatcher dispatcher;

    public BackPressAction(OnBackPressedDispatcher dispatcher, int mode) {
        this.mode = mode;
        this.dispatcher = dispatcher;
    }

    @Override
    public final Object invoke() {
        // A null dispatcher makes the action a no-op rather than throwing, whatever the mode.
        switch (mode) {
            case 0 -> {
                OnBackPressedDispatcher dispatcher = this.dispatcher;
                if (dispatcher != null) {
                    // Runs the most recently added enabled OnBackPressedCallback. The dispatcher's
                    // fallback runs only if none is enabled.
                    dispatcher.onBackPressed();
                }
                return E6.D_2.a;
            }
            case 1 -> {
                OnBackPressedDispatcher dispatcher = this.dispatcher;
                if (dispatcher != null) {
                    dispatcher.onBackPressed();
                }
                return E6.D_2.a;
            }
            case 2 -> {
                OnBackPressedDispatcher dispatcher = this.dispatcher;
                if (dispatcher != null) {
                    dispatcher.onBackPressed();
                }
                return E6.D_2.a;
            }
            case 3 -> {
                OnBackPressedDispatcher dispatcher = this.dispatcher;
                if (dispatcher != null) {
                    dispatcher.onBackPressed();
                }
                return E6.D_2.a;
            }
            default -> {
                OnBackPressedDispatcher dispatcher = this.dispatcher;
                if (dispatcher != null) {
                    dispatcher.onBackPressed();
                }
                return E6.D_2.a;
            }
        }
    }
}
