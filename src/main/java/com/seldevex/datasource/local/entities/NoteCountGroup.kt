/*
 * Pairs a city string with an integer number; @Keep stops the class being stripped or renamed when
 * shrinking.
 */
package com.seldevex.datasource.local.entities

import androidx.annotation.Keep

@Keep
data class NoteCountGroup(
    var city: String,
    var number: Int
)
