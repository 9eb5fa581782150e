/*
 * Returns the report years read through the report DAO of the view model's repository.
 */
package app.mood.flow

import com.seldevex.app.mood.vm.ReportViewModel

class ReportSummaryLoader(private val model: ReportViewModel) {
    suspend operator fun invoke() = model.repository.reportDao.loadReportYears()
}
