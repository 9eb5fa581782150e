package app.export.model

/** What a travel note's export hands to the export dialog: the note as [app.export.ui.ExportData]. */
typealias ExportResult = app.export.ui.ExportData
