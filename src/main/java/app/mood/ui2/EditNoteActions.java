/*
 * A value holder for the three note-edit callbacks: image pick, delete and text edit. All three
 * are used when comparing, hashing and printing.
 */
package app.mood.ui2;

import app.ui.actions.LambdaDispatcher;

public final class EditNoteActions {
    public final LambdaDispatcher onImagePick;
    public final DiaryNoteActionHandler onDelete;
    public final SelectedTextHandler onEditText;

    public EditNoteActions(LambdaDispatcher lambdaDispatcher, DiaryNoteActionHandler diaryNoteActionHandler, SelectedTextHandler selectedTextHandler) {
        this.onImagePick = lambdaDispatcher;
        this.onDelete = diaryNoteActionHandler;
        this.onEditText = selectedTextHandler;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EditNoteActions)) {
            return false;
        }
        EditNoteActions editNoteActions = (EditNoteActions) obj;
        // Equal only when every callback equals its counterpart. All three must be non-null,
        // because each one is dereferenced.
        return this.onImagePick.equals(editNoteActions.onImagePick) && this.onDelete.equals(editNoteActions.onDelete) && this.onEditText.equals(editNoteActions.onEditText);
    }

    @Override
    public final int hashCode() {
        // Combines the hashes as (imagePick*31 + delete)*31 + editText, so the order of the fields
        // matters.
        return this.onEditText.hashCode() + ((this.onDelete.hashCode() + (this.onImagePick.hashCode() * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "EditNoteActions(onImagePick=" + this.onImagePick + ", onDelete=" + this.onDelete + ", onEditText=" + this.onEditText + ")";
    }
}
