/*
 * Shows one selected post image as an 80 dp square, cropped to fill the square. A delete button
 * over its bottom edge removes the image at the given position through the view model.
 */
package app.mood.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.theme.ColorPalette.AppColors
import coil.compose.AsyncImagePainter
import com.seldevex.app.mood.vm.PostContentViewModel

@Composable
fun PostImageComposable(painter: AsyncImagePainter, viewModel: PostContentViewModel, position: Int) {
    Box(modifier = Modifier) {
        Image(
            painter = painter,
            contentDescription = null,
            modifier = Modifier.size(80.dp),
            contentScale = ContentScale.Companion.Crop
        )
        // The button is an 80 by 30 dp strip with the brandFog background, aligned to the bottom
        // centre. It spans the image's full width and covers the lower 30 dp.
        IconButton(
            onClick = {
                viewModel.removeImage(position)
            },
            modifier = Modifier
                .width(80.dp)
                .background(AppColors.brandFog)
                .align(Alignment.Companion.BottomCenter)
                .height(30.dp)
        ) {
            Icon(imageVector = Icons.Default.Delete, contentDescription = null)
        }
    }
}
