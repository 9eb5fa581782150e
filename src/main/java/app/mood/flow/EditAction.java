/*
 * Single shared edit action built from two fixed Chinese label strings and the filled edit icon.
 * Equality depends only on the type, so any EditAction equals EDIT whatever its fields hold.
 */
package app.mood.flow;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.EditKt;
import androidx.compose.ui.graphics.vector.ImageVector;

public final class EditAction extends ActionItem {
    public static final EditAction EDIT = new EditAction("编辑", "退出编辑", EditKt.getEdit(Icons.Filled.INSTANCE));

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EditAction)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is a constant because equals ignores title, description and icon, so all
        // EditAction objects must hash alike.
        return -1131889161;
    }

    @Override
    public final String toString() {
        return "Edit";
    }

    /**
     * Instances made here with other labels still compare equal to EDIT.
     */
    public EditAction(String str, String str2, ImageVector imageVector) {
        super(str, str2, imageVector);
    }

}
