package app.mood.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.liveData
import app.mood.flow.loadPostContent
import app.textlayout.DateUtils2
import app.textlayout.formatMillis
import coil.compose.AsyncImage
import com.seldevex.app.mood.vm.PostContentViewModel
import sh.calvin.reorderable.ReorderableCollectionItemScope

/**
 * One chosen photo or video of the post's media row: a long press drags it to a new place, the
 * corner button takes it out.
 */
@Composable
fun ReorderableCollectionItemScope.mediaPickerEntry(path: String, viewModel: PostContentViewModel, postImages: List<String>) {
    Box(modifier = Modifier.size(80.dp).longPressDraggableHandle()) {
        AsyncImage(
            model = path,
            contentDescription = null,
            contentScale = ContentScale.Crop,
            modifier = Modifier.fillMaxSize().clip(RoundedCornerShape(6.dp))
        )
        IconButton(
            onClick = { viewModel.removeImage(postImages.indexOf(path)) },
            modifier = Modifier.align(Alignment.TopEnd).size(24.dp)
        ) {
            Icon(Icons.Filled.Close, contentDescription = "删除", tint = Color.White)
        }
    }
}

/** The post's date; a tap opens the date picker. */
@Composable
fun editOutlinedButton(currentTime: Long, onSelectDate: () -> Unit) {
    OutlinedButton(onClick = onSelectDate) {
        Text(formatMillis(currentTime, DateUtils2.FORMAT_YMD))
    }
}

/**
 * Saves or publishes the post (loadPostContent picks which by isPublishing and tells the diary);
 * a successful write closes the screen.
 */
@Composable
fun publishButton(viewModel: PostContentViewModel, onBack: () -> Unit) {
    val owner = LocalLifecycleOwner.current
    TextButton(onClick = {
        liveData<Any?> { loadPostContent(viewModel, this) }.observe(owner) { done ->
            if (done == true) onBack()
        }
    }) {
        Text("发布")
    }
}
