/*
 * A note's header; the four figures are display strings and the quote may be null.
 */
package com.seldevex.app.galvedex.vm

import androidx.annotation.Keep

@Keep
class UINoteHeader(
    var coverUrl: String = "",
    var title: String = "",
    var date: String,
    var totalDay: String,
    var people: String,
    var viewpoint: String,
    var budget: String,
    var quoteContent: String?= null
)
