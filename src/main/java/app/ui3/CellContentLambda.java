/*
 * Supplies two composable bodies for a child cell, chosen by kind. Kind 0 draws an ItemRow for the
 * stored note, position and cell view. Any other kind places a remembered kind-0 lambda inside the
 * app's Material theme, so the row renders themed. Both skip their body when Compose reports the
 * inputs unchanged and the composer is skipping.
 */
package app.ui3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.mood.flow.NoteModel;
import app.theme.AppTheme;
import app.ui.actions.LambdaDispatcher;

import com.seldevex.app.mood.cells.CommonChildCellView;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CellContentLambda implements Function2 {
    public final int kind;
    public final NoteModel item;
    public final int position;
    public final CommonChildCellView cellView;

    public CellContentLambda(NoteModel item, int position, CommonChildCellView cellView, int kind) {
        this.kind = kind;
        this.item = item;
        this.position = position;
        this.cellView = cellView;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer;
        switch (this.kind) {
            case 0:
                composer = (Composer) composerArg;
                // The masked bits equal 2 when Compose marks the parameters as unchanged. If the
                // composer is also skipping, the previous output is kept.
                if ((((Number) changedArg).intValue() & 11) == 2) {
                    if (composer.getSkipping()) {
                        composer.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                int i = this.position;
                // Any position other than 0 passes true, so only the first cell passes false.
                boolean isLast = i != 0;
                NoteModel item = this.item;
                LambdaDispatcher lambdaDispatcher = new LambdaDispatcher(this.cellView, i, this.item);
                ItemRowKt.ItemRow(item, isLast, lambdaDispatcher, composer, 8);
                return Unit.INSTANCE;
            default:
                composer = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 11) == 2) {
                    if (composer.getSkipping()) {
                        composer.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // The remembered lambda is kept across recompositions of this group rather than
                // rebuilt, and it wraps a kind-0 instance holding the same item, position and
                // view.
                AppTheme.INSTANCE.MaterialThemeContent(false, (kotlin.jvm.functions.Function2) ComposableLambdaKt.rememberComposableLambda(-1010784892, true, new CellContentLambda(this.item, this.position, this.cellView, 0), composer, 54), composer, 48, 0);
                return Unit.INSTANCE;
        }
    }

}
