// Stand-in for MokaEditor (com.luckyhan.studio:mokaeditor), which the registry does not serve: the mark of
// the editor's own style spans (bold, colour, lists...), which its text watcher looks for in edited text.
package com.luckyhan.studio.mokaeditor.span

interface MokaSpan
