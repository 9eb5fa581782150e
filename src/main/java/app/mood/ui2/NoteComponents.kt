/*
 * Builds the parts of a mood-diary note list in Compose: a timeline column that hands each note to
 * JetLimeEventItem, coloured cards that stack a header row above an image grid, the header's
 * overflow menu, and a time label with an underline. ColoredNoteCard composes NoteItemRow and
 * NoteCard, and NoteItemRow places NoteActionsMenu at its end. The edit and delete callbacks pass
 * unchanged from the card down to NoteMenuItems. Image taps go through the optional dispatcher to
 * NoteImageCell.
 */
package app.mood.ui2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.actions.LambdaDispatcher
import app.ui.components.ImageGrid
import app.mood.flow.MoodDiaryVo
import app.theme.ColorPalette.AppColors
import app.theme.AppShapes
import app.ui.Divider as SectionDivider
import ui.SwitchKt2
import com.pushpal.jetlime.ItemsList
import com.pushpal.jetlime.JetLimeColumn
import com.pushpal.jetlime.JetLimeDefaults
import com.seldevex.app.R

@Composable
fun NoteCard(item: MoodDiaryVo, onAction: LambdaDispatcher?) {
    // The context is read once here and handed to each image cell as an argument.
    val ctx = LocalContext.current
    // At most nine images are shown in the grid
    ImageGrid(images = item.images.take(9)) { index, urls ->
        NoteImageCell(item, ctx, onAction, index, urls)
    }
}

@Composable
fun NoteItemRow(modifier: Modifier, item: MoodDiaryVo, onEdit: DiaryItemAction, onDelete: DiaryItemAction) {
    Row(verticalAlignment = Alignment.Top, modifier = modifier) {
        // Weight 1f gives the text column all the width left after the menu, so a long address is
        // cut with an ellipsis on one line instead of pushing the menu off the row.
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start, modifier = Modifier.weight(1f)) {
            Text(text = item.address, color = AppColors.brandInk, fontSize = 16.sp, fontWeight = FontWeight.Bold, overflow = TextOverflow.Ellipsis, maxLines = 1)
        }

        NoteActionsMenu(onEdit, onDelete)
    }
}

@Composable
fun ColoredNoteCard(item: MoodDiaryVo, modifier: Modifier, color: Color, onEdit: DiaryItemAction, onDelete: DiaryItemAction, onAction: LambdaDispatcher?) {
    Row {
        // The card takes the caller's modifier and colour, and only containerColor is replaced, so
        // the other card colours keep their defaults. Card lays out its content as a column, so
        // the header row sits above the image grid.
        Card(
            shape = AppShapes.defaultShapes.small, colors = CardDefaults.cardColors().copy(containerColor = color), modifier = modifier
        ) {
            NoteItemRow(Modifier, item, onEdit, onDelete)
            NoteCard(item, onAction)
        }
    }
}

@Composable
fun NoteTimeline(modifier: Modifier, noteList: List<MoodDiaryVo>, onEvent: DiaryDetailsDeps) {
    JetLimeColumn(
        ItemsList(noteList),
        modifier = modifier,
        style = JetLimeDefaults.columnStyle(
            20.dp,
            20.dp,
            2.dp,
            JetLimeDefaults.lineSolidBrush(AppColors.brandSage)
        ),
        contentPadding = PaddingValues(start = 16.dp, top = 10.dp, end = 16.dp, bottom = 80.dp),
        key = { index, _ -> index }
    ) { index, note, position ->
        JetLimeEventItem(index, note, position, onEvent)
    }
}

/**
 * 右侧操作菜单
 */
@Composable
fun NoteActionsMenu(onEdit: DiaryItemAction, onDelete: DiaryItemAction) {
    // The two labels are held in state and passed to NoteMenuItems together with the edit and
    // delete callbacks.
    val actions = remember {
        mutableStateOf(listOf("编辑", "删除"))
    }
    // rememberSaveable keeps the open or closed state across activity recreation.
    var expanded by rememberSaveable { mutableStateOf(value = false) } // 菜单是否展开
    val closeMenu: Function0<Unit> = {                            // 关闭菜单
        expanded = false
    }

    val openMenu: Function0<Unit> = {                             // 打开菜单
        expanded = true
    }

    // The whole box around the more icon is the click target that opens the menu.
    Box(modifier = Modifier.clickable(onClick = openMenu), contentAlignment = Alignment.TopStart)
    {
        SwitchKt2.DropdownMenu(
            expanded = expanded,
            onDismissRequest = closeMenu,
            offset = DpOffset(5.dp, 0.dp),
            width = 110.dp
        ) {
            // closeMenu is passed down so that choosing an entry can also close the menu.
            NoteMenuItems(actions, closeMenu, onEdit, onDelete)
        }
        Icon(
            painter = painterResource(id = R.drawable.a_more_h_24px),
            contentDescription = null
        )
    }
}

@Composable
fun NoteTitleColumn(item: MoodDiaryVo) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier.width(IntrinsicSize.Max)
    ) {
        Text(
            item.hhmm, color = AppColors.brandMist, fontSize = 16.sp, fontWeight = FontWeight.Bold, fontFamily = androidx.compose.ui.text.font.FontFamily.Serif
        )

        SectionDivider(
            modifier = Modifier
                .padding(horizontal = 1.dp),
            color = Color(0xFFA1732D),
            thickness = 1.dp
        )
    }
}
