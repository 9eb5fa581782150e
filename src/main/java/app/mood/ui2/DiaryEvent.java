package app.mood.ui2;

/**
 * What the diary screens ask their host to do: create a note ({@link CreateNoteEvent}), edit notes
 * ({@link EditNoteEvent}) or show images ({@link ShowImageEvent}); {@link MoodEventHandler} carries
 * it out.
 */
public abstract class DiaryEvent {
}
