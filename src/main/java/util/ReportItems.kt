package util

import app.entity.LocationLogEntity
import app.util2.AppUtils
import com.seldevex.datasource.vo.ReportItemInfo

/** The stays of [logs] as report items: logs at one place merged, with their stay time (AppUtils.groupAndMergeReports). */
fun toReportItems(logs: List<LocationLogEntity>): List<ReportItemInfo> = AppUtils.groupAndMergeReports(logs)
