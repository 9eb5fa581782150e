/*
 * Click callback that forwards a back press to an OnBackPressedDispatcher when one is held. The
 * mode set at construction picks a switch branch. Every branch, including the default for unlisted
 * values, does the same work, so the result never depends on mode.
 */
package app.ui;

import androidx.activity.OnBackPressedDispatcher;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BackPressAction implements Function0 {
    public final int mode;
    /**
     * May be null. In that case invoke does nothing and only returns Unit.INSTANCE.
     */
    public final OnBackPressedDispatcher dispatcher;

    public BackPressAction(OnBackPressedDispatcher dispatcher, int mode) {
        this.mode = mode;
        this.dispatcher = dispatcher;
    }

    @Override
    public final Object invoke() {
        // Each branch returns Unit.INSTANCE, because a Function0 called from Kotlin code must hand
        // back a value.
        switch (mode) {
            case 0 -> {
                OnBackPressedDispatcher dispatcher = this.dispatcher;
                if (dispatcher != null) {
                    dispatcher.onBackPressed();
                }
                return Unit.INSTANCE;
            }
            case 1 -> {
                OnBackPressedDispatcher dispatcher = this.dispatcher;
                if (dispatcher != null) {
                    dispatcher.onBackPressed();
                }
                return Unit.INSTANCE;
            }
            case 2 -> {
                OnBackPressedDispatcher dispatcher = this.dispatcher;
                if (dispatcher != null) {
                    dispatcher.onBackPressed();
                }
                return Unit.INSTANCE;
            }
            case 3 -> {
                OnBackPressedDispatcher dispatcher = this.dispatcher;
                if (dispatcher != null) {
                    dispatcher.onBackPressed();
                }
                return Unit.INSTANCE;
            }
            default -> {
                OnBackPressedDispatcher dispatcher = this.dispatcher;
                if (dispatcher != null) {
                    dispatcher.onBackPressed();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
