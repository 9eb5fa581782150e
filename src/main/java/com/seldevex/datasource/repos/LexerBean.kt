/*
 * Data holder, kept from shrinking, that wraps a single nullable string field.
 */
package com.seldevex.datasource.repos

import androidx.annotation.Keep

@Keep
data class LexerBean(
    var t: String?
)
