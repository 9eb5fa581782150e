/*
 * A single-message data class, kept intact under code shrinking by @Keep.
 */
package com.seldevex.app.export

import androidx.annotation.Keep

@Keep
data class YQLoginInfo(val message: String)
