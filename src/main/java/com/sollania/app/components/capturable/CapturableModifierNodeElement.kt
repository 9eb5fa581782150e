/*
 * Compose modifier element for screen capture. It creates a CapturableModifierNode for a
 * controller, and when a later element differs, it gives that controller to the existing node
 * instead of recreating the node.
 */
package com.sollania.app.components.capturable

import androidx.compose.ui.node.ModifierNodeElement

internal class CapturableModifierNodeElement(val controller: CapturableController) :
    ModifierNodeElement<CapturableModifierNode>() {
    override fun create(): CapturableModifierNode = CapturableModifierNode(controller)

    override fun update(node: CapturableModifierNode) {
        // Binds the current controller to the node, replacing any controller it held before.
        node.controllerState.value = controller
    }

    /**
     * Compose compares elements with this to decide whether to call update; an equal controller
     * leaves the node untouched.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CapturableModifierNodeElement) return false

        if (controller != other.controller) return false

        return true
    }

    override fun hashCode(): Int = controller.hashCode()
    override fun toString(): String = "CapturableModifierNodeElement(controller=$controller)"
}
