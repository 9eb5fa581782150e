package app.mood.ui2

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.mood.flow.MoodDiaryVo
import app.theme.AppShapes
import app.ui.actions.LambdaDispatcher
import app.ui.components.ClickableImage
import coil.compose.AsyncImage

/*
 * Small pieces of the diary screens that their callers name, written from those callers.
 */

/**
 * A photo of a diary entry in its image grid (NoteCard): a tap on a video plays it
 * (ImageClickAction), a tap on a photo hands its index to [onAction].
 */
@Composable
fun NoteImageCell(item: MoodDiaryVo, context: Context, onAction: LambdaDispatcher?, index: Int, urls: List<String>) {
    ClickableImage(
        url = urls[index],
        modifier = Modifier.fillMaxSize(),
        shape = AppShapes.small,
        onClick = ImageClickAction(item.originImage[index], context, { position -> onAction?.invoke(position) }, index),
    )
}

/** One cell of the day's photo grid (showImageGrid): a square [size] dp wide; a tap reports the list and the index. */
@Composable
fun ImageGridCellItem(size: Int, index: Int, images: List<String>, onImageClick: (List<String>, Int) -> Unit) {
    AsyncImage(
        model = images[index],
        contentDescription = null,
        modifier = Modifier
            .size(size.dp)
            .padding(1.dp)
            .clip(AppShapes.small)
            .clickable { onImageClick(images, index) },
        contentScale = ContentScale.Crop,
    )
}

/**
 * The rows of a diary entry's actions menu (NoteActionsMenu): the first option edits, the other
 * deletes; a tap closes the menu first.
 */
@Composable
fun NoteMenuItems(options: State<List<String>>, closeMenu: () -> Unit, onEdit: DiaryItemAction, onDelete: DiaryItemAction) {
    options.value.forEachIndexed { index, option ->
        DropdownMenuItem(
            text = { Text(option) },
            onClick = {
                closeMenu()
                if (index == 0) onEdit() else onDelete()
            },
        )
    }
}
