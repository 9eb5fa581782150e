/*
 * A value holder for the two header callbacks, image pick and title change. Its equality, hash and
 * text form are all built from both.
 */
package app.mood.ui2;

import app.mood.callbacks.DispatchingLambda;

public final class EditHeaderActions {
    public final DispatchingLambda onImagePick;
    public final DiaryNoteActionHandler onTitleChange;

    public EditHeaderActions(DispatchingLambda dispatchingLambda, DiaryNoteActionHandler diaryNoteActionHandler) {
        this.onImagePick = dispatchingLambda;
        this.onTitleChange = diaryNoteActionHandler;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EditHeaderActions)) {
            return false;
        }
        EditHeaderActions editHeaderActions = (EditHeaderActions) obj;
        return this.onImagePick.equals(editHeaderActions.onImagePick) && this.onTitleChange.equals(editHeaderActions.onTitleChange);
    }

    @Override
    public final int hashCode() {
        // The hash is the title hash plus the image hash times 31, which matches the two-field
        // equals. Neither field may be null, because both are dereferenced.
        return this.onTitleChange.hashCode() + (this.onImagePick.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "EditHeaderActions(onImagePick=" + this.onImagePick + ", onTitleChange=" + this.onTitleChange + ")";
    }
}
