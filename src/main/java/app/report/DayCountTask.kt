/*
 * Returns the repository's count of distinct local days that have log entries or photos.
 */
package app.report

class DayCountTask(private val repository: ReportRepository) {
    suspend operator fun invoke() = repository.countDays()
}
