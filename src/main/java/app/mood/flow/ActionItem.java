/*
 * Base type for a UI action: a title, a description and an icon, set once by the constructor and
 * exposed as public final fields.
 */
package app.mood.flow;

import androidx.compose.ui.graphics.vector.ImageVector;

public abstract class ActionItem {
    public final String title;
    public final String description;
    public final ImageVector icon;

    public ActionItem(String str, String str2, ImageVector imageVector) {
        this.title = str;
        this.description = str2;
        this.icon = imageVector;
    }

}
