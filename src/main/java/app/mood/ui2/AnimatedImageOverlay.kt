package app.mood.ui2

// Moved out of MoodDiaryScreens.kt: nothing the app reaches calls it (only the uncalled restart
// lambda app/collectors/ComposableWrapper names it); its content is ImageOverlayContent.

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun AnimatedImageOverlay(
  modifier: Modifier,
  visible: Boolean,
  imageData: coil.decode.DecodeResult?,
) {
  val exitTransition = scaleOut()
  AnimatedVisibility(
    visible = visible,
    modifier = modifier,
    enter = scaleIn(),
    exit = exitTransition,
  ) {
    ImageOverlayContent(imageData)
  }
}
