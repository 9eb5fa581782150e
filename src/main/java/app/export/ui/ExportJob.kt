/*
 * Keeps export data and two paths, passing them to the PDF builder when run.
 */
package app.export.ui

import app.export.pdf.buildPdfDocument

class ExportJob(
    private val exportInfo: ExportData,
    private val sourcePath: String,
    private val targetPath: String
) {
    suspend fun execute() = buildPdfDocument(exportInfo, sourcePath, targetPath)
}
