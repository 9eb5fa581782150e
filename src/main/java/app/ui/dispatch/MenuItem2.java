package app.ui.dispatch;

import kotlin.jvm.functions.Function0;

public final class MenuItem2 {
    public final String title;
    public final int groupId;
    public final boolean checked;
    public final Function0 onClick;

    public MenuItem2(String title, int groupId, Function0 onClick, int defaultsMask) {
        // A set bit in defaultsMask replaces the matching argument with its default
        int resolvedGroupId = (defaultsMask & 2) != 0 ? 0 : groupId;
        // Example: a mask of 18 sets bits 2 and 16, giving groupId 0 and no onClick. Other bits
        // are ignored.
        Function0 resolvedOnClick = (defaultsMask & 16) != 0 ? null : onClick;
        this.title = title;
        this.groupId = resolvedGroupId;
        // No argument sets checked, so it is always false.
        this.checked = false;
        this.onClick = resolvedOnClick;
    }

    /** A row with only a title and its int (colour or icon); no click action. */
    public MenuItem2(String title, int groupId) { this(title, groupId, null, 0); }
}
