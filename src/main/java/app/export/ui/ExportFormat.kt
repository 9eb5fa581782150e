package app.export.ui

/** The export format picked in the export dialog; NONE until one is chosen. */
enum class ExportFormat {
    NONE,
    PDF,
    MARKDOWN,
    HTML,
}
