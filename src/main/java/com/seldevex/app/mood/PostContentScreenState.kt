/*
 * Declares a Material3 date-selection rule type for the post screen.
 */
package com.seldevex.app.mood

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SelectableDates

@OptIn(ExperimentalMaterial3Api::class)
class PostContentScreenState : SelectableDates
