package app.mood.ui2

/**
 * What the diary screens ask their host to do: create a note ([CreateNoteEvent]), edit notes
 * ([EditNoteEvent]) or show images ([ShowImageEvent]); [MoodEventHandler] carries it out.
 */
abstract class DiaryEvent
