package app.mood.flow

/**
 * Diary page modes offered by the filter menu; key is the value kept in the saved state and title
 * the menu label.
 */
enum class MoveAction(val key: String, val title: String) {
    EDIT("edit", "编辑"),
    UPDATE("update", "更新"),
}
