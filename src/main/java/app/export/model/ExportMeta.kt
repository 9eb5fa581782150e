package app.export.model

/** What the header page of an exported diary shows: its date, title, lunar date line and cover image. */
class ExportMeta(
    val startTime: Long,
    val title: String,
    val subtitle: String,
    val coverUrl: String,
)
