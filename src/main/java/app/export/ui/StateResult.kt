package app.export.ui

/** State of an export run, as the export screen shows it. */
sealed class StateResult

/** No export has run yet. */
object ExportIdle : StateResult()

/** An export is running. */
object Loading : StateResult()

/** The export finished and its files were written. */
object Success : StateResult()

/** The export failed. */
class Failure : StateResult()
