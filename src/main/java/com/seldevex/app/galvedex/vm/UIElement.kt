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
    /** A placeholder row that stands for a note with no content yet. */
    var isEmpty: Boolean = false,
){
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
