/*
 * Returns the repository's list of points, not a count, taken from the log or from photos.
 */
package app.report

class LocationCountTask(private val repository: ReportRepository) {
    suspend operator fun invoke() = repository.loadPoints()
}
