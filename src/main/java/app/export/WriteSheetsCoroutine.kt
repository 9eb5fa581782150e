package app.export

import C6.n_2

import app.ui.DayClickHandler

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class WriteSheetsCoroutine(private val workbook: n_2, private val handler: DayClickHandler) {

    suspend operator fun invoke() {
        // Runs the workbook write on the IO dispatcher, off the caller's thread.
        withContext(Dispatchers.IO) {
            VmsHelper(workbook, handler)
        }
    }
}
