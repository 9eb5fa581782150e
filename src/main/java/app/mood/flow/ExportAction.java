/*
 * Single shared export action that uses one Chinese string as both title and description, with the
 * auto-mirrored exit icon, which flips in right-to-left layouts. Equality is by type alone.
 */
package app.mood.flow;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.filled.ExitToAppKt;
import androidx.compose.ui.graphics.vector.ImageVector;

public final class ExportAction extends ActionItem {
    public static final ExportAction EXPORT = new ExportAction("导出", "导出", ExitToAppKt.getExitToApp(Icons.AutoMirrored.Filled.INSTANCE));

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ExportAction)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The constant keeps hashCode consistent with equals: every ExportAction is equal to every
        // other, so one hash fits all of them.
        return -1100080031;
    }

    @Override
    public final String toString() {
        return "Export";
    }

    public ExportAction(String str, String str2, ImageVector imageVector) {
        super(str, str2, imageVector);
    }

}
