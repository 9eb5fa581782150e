/*
 * Starts a modifier chain holding one capture node bound to the controller.
 */
package com.sollania.app.components.capturable

import androidx.compose.ui.Modifier

fun Modifier.Companion.capturable(controller: CapturableController): Modifier =
    then(CapturableModifierNodeElement(controller))
