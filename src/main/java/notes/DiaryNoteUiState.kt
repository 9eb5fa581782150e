package notes

/** The diary editor's state: the diary and its nodes. */
typealias DiaryNoteUiState = app.mood.flow.DiaryNote
