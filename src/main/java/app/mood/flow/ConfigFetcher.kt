/*
 * Fetches the monthly reports from the shared report repository as a suspending call.
 */
package app.mood.flow

import app.trip.data.AppServices

suspend fun fetchConfig() = AppServices.reportRepository.loadMonthlyReports()
