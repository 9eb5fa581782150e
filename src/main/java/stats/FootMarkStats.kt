package stats

/** A day's footprint figures: the report summary ReportDataInfo. */
typealias FootMarkStats = app.trip.ReportDataInfo
