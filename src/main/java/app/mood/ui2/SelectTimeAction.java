/*
 * A click action that sends a CreateNoteEvent for the stored time to the mood event handler,
 * building a new event object on each invoke.
 */
package app.mood.ui2;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class SelectTimeAction implements Function0 {
    public final MoodEventHandler onSelect;
    public final long time;

    public SelectTimeAction(MoodEventHandler moodEventHandler, long j) {
        this.onSelect = moodEventHandler;
        this.time = j;
    }

    @Override
    public final Object invoke() {
        this.onSelect.invoke(new CreateNoteEvent(this.time));
        return Unit.INSTANCE;
    }
}
