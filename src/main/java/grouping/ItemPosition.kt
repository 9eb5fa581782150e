package grouping

/** Where a row sits in its [ItemGroup]. */
enum class ItemPosition { First, Middle, Last }
