/*
 * One Function2 class that serves as five Compose content lambdas, picking what to draw from kind.
 * Kinds 0, 2 and 4 draw painter icons from drawable resource ids with the navy or sand tint, kind
 * 1 draws fixed text in blush, and kind 3 draws an empty Text. The five shared instances are
 * created in the static block, and ComposeSlotRegistry and ComposeLambdaHolder wrap them.
 */
package app.mood.ui;

import app.ui.ComposeCallsKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.PainterResources_androidKt;

import app.theme.AppColors;
import app.ui.IconComposables;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeSlotLambda implements Function2 {

    /** Compose 槽位种类,0~4 分别对应下方五个单例。 */
    public final int kind;

    /**
     * Kind 0: navy painter icon, wrapped by ComposeLambdaHolder.
     */
    public static final ComposeSlotLambda instance;
    /**
     * Kind 1: the fixed blush text.
     */
    public static final ComposeSlotLambda textLambda;
    /**
     * Kind 2: sand-tinted painter icon.
     */
    public static final ComposeSlotLambda painterIcon2Lambda;
    /**
     * Kind 3: Text with an empty string and no colour given.
     */
    public static final ComposeSlotLambda emptyTextLambda;
    /**
     * Kind 4: the navy painter icon reached through the default branch.
     */
    public static final ComposeSlotLambda painterFallbackLambda;

    public ComposeSlotLambda(int kind) {
        this.kind = kind;
    }

    static {
        instance = new ComposeSlotLambda(0);
        textLambda = new ComposeSlotLambda(1);
        painterIcon2Lambda = new ComposeSlotLambda(2);
        emptyTextLambda = new ComposeSlotLambda(3);
        painterFallbackLambda = new ComposeSlotLambda(4);
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        // Any kind other than 0 to 3 lands in the default branch.
        switch(kind) {
            case 0: {
                Composer composer = (Composer) o;
                int iIntValue = ((Number) o2).intValue();
                // Every branch uses the same skip rule: if the masked flag bits equal 2 and the
                // composer can skip, nothing is emitted.
                if ((iIntValue & 11) != 2 || !composer.getSkipping()) {
                    // The painter is loaded from a fixed resource id and drawn with no content
                    // description or modifier.
                    IconComposables.PainterIcon(PainterResources_androidKt.painterResource(2131231165, composer, 0), null, null, AppColors.navy, composer, 8, 10);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer2 = (Composer) o;
                int iIntValue2 = ((Number) o2).intValue();
                if ((iIntValue2 & 11) != 2 || !composer2.getSkipping()) {
                    // Only the text and the colour are passed; the remaining arguments are left at
                    // their defaults, as the last mask tells the callee.
                    ComposeCallsKt.Text("内容。。。", null, AppColors.blush, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 6, 0, 131066);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer3 = (Composer) o;
                int iIntValue3 = ((Number) o2).intValue();
                if ((iIntValue3 & 11) != 2 || !composer3.getSkipping()) {
                    IconComposables.PainterIcon(PainterResources_androidKt.painterResource(2131231168, composer3, 0), null, null, AppColors.sand, composer3, 8, 10);
                } else {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer4 = (Composer) o;
                int iIntValue4 = ((Number) o2).intValue();
                if ((iIntValue4 & 11) != 2 || !composer4.getSkipping()) {
                    // Unlike kind 1, no colour is passed here (0L), so the default applies.
                    ComposeCallsKt.Text("", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer4, 6, 0, 131070);
                } else {
                    composer4.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer5 = (Composer) o;
                int iIntValue5 = ((Number) o2).intValue();
                if ((iIntValue5 & 11) != 2 || !composer5.getSkipping()) {
                    IconComposables.PainterIcon(PainterResources_androidKt.painterResource(2131231156, composer5, 0), null, null, AppColors.navy, composer5, 8, 10);
                } else {
                    composer5.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
