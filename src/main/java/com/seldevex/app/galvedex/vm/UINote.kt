/*
 * A travel note in JSON form: ids, headers and content elements.
 */
package com.seldevex.app.galvedex.vm

import androidx.annotation.Keep

@Keep
class UINote(
    var id: Int = 0,
    var noteId: Long = 0,
    val headers: List<UINoteHeader>,
    var contents: List<UIElement> = mutableListOf(),
)
