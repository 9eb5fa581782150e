/*
 * Pairs mood diary notes with their images as one immutable UI state.
 */
package app.mood.flow

import app.entity.ImageEntity

data class MoodDiaryDetailsUiState(
    val notes: List<MoodDiaryVo>,
    val images: List<ImageEntity>
)
