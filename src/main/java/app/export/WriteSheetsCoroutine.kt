/*
 * Runs the day handler, then writes and closes the workbook on the IO dispatcher.
 */
package app.export

import app.ui.DayClickHandler

import jxl.write.WritableWorkbook

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class WriteSheetsCoroutine(private val workbook: WritableWorkbook, private val handler: DayClickHandler) {

    suspend operator fun invoke() {
        withContext(Dispatchers.IO) {
            // close runs even if the handler fails.
            try { handler(); workbook.write() } finally { workbook.close() }
        }
    }
}
