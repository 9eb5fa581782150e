/*
 * A zero-argument action tied to one item index. Kind 0 forwards the index to the edit actions'
 * image-pick dispatcher, and any other kind forwards it to the delete handler.
 */
package app.mood.ui2;

import app.ui.actions.LambdaDispatcher;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class DispatchAction implements Function0 {

    public final int kind;
    public final MoodDiaryNoteEditScreenActions owner;
    public final int index;

    public DispatchAction(MoodDiaryNoteEditScreenActions owner, int index, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.index = index;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                // The edit actions are looked up from the owner on each call rather than stored
                // here.
                LambdaDispatcher lambdaDispatcher = owner.getEditNoteActions().onImagePick;
                lambdaDispatcher.invoke(index);
                return Unit.INSTANCE;
            default:
                DiaryNoteActionHandler diaryNoteActionHandler = owner.getEditNoteActions().onDelete;
                diaryNoteActionHandler.invoke(index);
                return Unit.INSTANCE;
        }
    }
}
