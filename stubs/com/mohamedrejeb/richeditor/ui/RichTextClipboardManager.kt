// Stand-in for compose-rich-editor's RichTextClipboardManager (com.mohamedrejeb.richeditor:richeditor-compose),
// which the registry does not serve: the clipboard the rich text field uses for copy and paste. Copy and
// paste go to the platform clipboard that it wraps, as plain annotated text. Only the members the app calls.
package com.mohamedrejeb.richeditor.ui

import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.text.AnnotatedString

class RichTextClipboardManager(
    private val richTextState: Any,
    private val clipboardManager: ClipboardManager,
) : ClipboardManager {
    override fun getText(): AnnotatedString? = clipboardManager.getText()

    override fun setText(annotatedString: AnnotatedString) {
        clipboardManager.setText(annotatedString)
    }

    override fun hasText(): Boolean = clipboardManager.hasText()
}
