/*
 * Holds the export state; it starts at ExportIdle and can be reassigned.
 */
package app.export.ui

data class UIState(
    var state: StateResult = ExportIdle,
)
