/*
 * Builds nine composable lambdas once, when the class loads, each wrapping a Function2 under its
 * own fixed key with tracking off. Five of them wrap AddIconLambda and ComposeSlotLambda
 * instances. The four button slots take their lambdas from DialogButtonLambda.INSTANCE getters.
 * Kind 0 of ComposeSlotLambda is wrapped by ComposeLambdaHolder instead.
 */
package app.mood.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposeSlotRegistry {

    public static final ComposableLambda addIconSlot;
    public static final ComposableLambda cancelButtonSlot;
    public static final ComposableLambda emptyTextSlot;
    public static final ComposableLambda painterFallbackSlot;
    public static final ComposableLambda iconSlot;
    public static final ComposableLambda cancelButtonAltSlot;
    public static final ComposableLambda confirmButtonSlot;
    public static final ComposableLambda textSlot;
    public static final ComposableLambda confirmButtonAltSlot;

    static {
        // Wraps the 30-size navy Add icon.
        addIconSlot = ComposableLambdaKt.composableLambdaInstance(-1614983704, false, AddIconLambda.instance);
        cancelButtonSlot = ComposableLambdaKt.composableLambdaInstance(-102275971, false, DialogButtonLambda.INSTANCE.getCancelButton());
        emptyTextSlot = ComposableLambdaKt.composableLambdaInstance(146007991, false, ComposeSlotLambda.emptyTextLambda);
        painterFallbackSlot = ComposableLambdaKt.composableLambdaInstance(-1158011144, false, ComposeSlotLambda.painterFallbackLambda);
        // Wraps the sand-tinted painter icon (kind 2).
        iconSlot = ComposableLambdaKt.composableLambdaInstance(-37068719, false, ComposeSlotLambda.painterIcon2Lambda);
        cancelButtonAltSlot = ComposableLambdaKt.composableLambdaInstance(1244310716, false, DialogButtonLambda.INSTANCE.getCancelButtonAlt());
        confirmButtonSlot = ComposableLambdaKt.composableLambdaInstance(162371519, false, DialogButtonLambda.INSTANCE.getConfirmButton());
        // Wraps the blush placeholder text (kind 1).
        textSlot = ComposableLambdaKt.composableLambdaInstance(145053508, false, ComposeSlotLambda.textLambda);
        confirmButtonAltSlot = ComposableLambdaKt.composableLambdaInstance(-2127489154, false, DialogButtonLambda.INSTANCE.getConfirmButtonAlt());
    }
}
