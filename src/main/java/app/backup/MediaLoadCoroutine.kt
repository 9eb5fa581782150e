package app.backup

import com.seldevex.datasource.local.TripNoteDataSource

/**
 * Returns whatever loadMedia returns, unchanged.
 */
suspend fun mediaLoadCoroutine(
    source: TripNoteDataSource
) = source.mediaManager().loadMedia()
