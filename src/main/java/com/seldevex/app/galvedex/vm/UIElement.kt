package com.seldevex.app.galvedex.vm

import androidx.annotation.Keep

@Keep
class UIElement(
    var width: Int = 0,
    var height: Int = 0,
    var text:String = "",
    var day:String = "",
    var route:String = "",
    var action:Boolean = false,
    var path:String = "",
    var url:String = "",
    /** A placeholder row (the editor's "添加内容" row) for a note with no content yet: an [action] row. */
    isEmpty: Boolean = false,
){
    init {
        if (isEmpty) action = true
    }

    /** The placeholder flag under the name its callers give it: the same flag as [action]. */
    val isEmpty: Boolean
        get() = action

    /**
     * A local path takes precedence over url here and in url(). One element can be image, text and
     * title at once.
     */
    val isImage: Boolean
        get() = this.url.isNotEmpty() || path.isNotEmpty()

    val isText: Boolean
        get() = this.text.isNotEmpty()

    val isTitle: Boolean
        get() = this.day.isNotEmpty() && this.route.isNotEmpty()

    fun url():String {
        return path.ifEmpty { url }
    }
}
