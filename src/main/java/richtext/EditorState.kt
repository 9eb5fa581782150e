package richtext

/** The rich text editor's state under the name that app/press uses. */
typealias EditorState = app.richtext.ComposeHelper
