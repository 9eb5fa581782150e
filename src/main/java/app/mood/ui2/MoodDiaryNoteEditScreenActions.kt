/*
 * Groups the note and header action objects used by the edit screen; the hand-written equals,
 * hashCode and toString compare, hash and print both fields.
 */
package app.mood.ui2

data class MoodDiaryNoteEditScreenActions(
  val editNoteActions: EditNoteActions,
  val editHeaderActions: EditHeaderActions,
) {
  override fun equals(target: Any?): Boolean {
    if (this === target) {
      return true
    }
    if (target !is MoodDiaryNoteEditScreenActions) {
      return false
    }
    if (editNoteActions != target.editNoteActions) {
      return false
    }
    return editHeaderActions == target.editHeaderActions
  }

  override fun hashCode(): Int {
    // Combines the same two fields that equals compares, so equal instances hash equally.
    return 31 * editNoteActions.hashCode() + editHeaderActions.hashCode()
  }

  override fun toString(): String {
    return "MoodDiaryNoteEditScreenActions(editNoteActions=${editNoteActions}, editHeaderActions=${editHeaderActions})"
  }
}
