/*
 * Wraps HtmlExporter.export for one page in a suspend call, returning its result unchanged.
 */
package app.export.ui

import app.export.html.HtmlExporter

class ExportDataCoroutine(private val page: ExportData) {
    suspend fun run(): Any?{
        return HtmlExporter.export(page)
    }
}
