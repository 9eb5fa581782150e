/*
 * Mutable string key-value pair, Java-serializable so it can travel in Intent extras or Bundles.
 */
package com.seldevex.datasource.local

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class KeyValue(var key: String, var value: String) : Serializable
