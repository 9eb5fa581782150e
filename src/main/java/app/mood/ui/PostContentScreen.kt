package app.mood.ui

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.seldevex.app.mood.vm.PostContentViewModel

/**
 * The post composer of PostContentFragment: the text, date, time and place form of [contentScreen]
 * with a button that adds photos and videos. [onPickLocation] opens the place picker;
 * [onPickLocationAgain] is the same picker reached from the place row once a place is set.
 */
@Composable
fun PostContentScreen(
    viewModel: PostContentViewModel,
    onPickMedia: () -> Unit,
    onPickLocation: () -> Unit,
    onPickLocationAgain: () -> Unit
) {
    val backDispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
    Box(modifier = Modifier.fillMaxSize()) {
        contentScreen(
            viewModel,
            onBack = { backDispatcher?.onBackPressed() },
            onPublishSuccess = { backDispatcher?.onBackPressed() },
            openLocationPicker = if (viewModel.locationState.value != null) onPickLocationAgain else onPickLocation
        )
        FloatingActionButton(
            onClick = onPickMedia,
            modifier = Modifier
                .align(Alignment.BottomEnd)
                .navigationBarsPadding()
                .padding(16.dp)
        ) {
            Icon(Icons.Filled.Add, contentDescription = "添加照片或视频")
        }
    }
}
