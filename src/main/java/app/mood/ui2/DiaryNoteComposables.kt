/*
 * Builds the Compose screen for viewing and editing one diary note, plus smaller pieces for
 * image-and-text entries. DiaryNoteScreen collects the view model's note and, once it is non-null,
 * hands it to NoteList. NoteList shows a header (NoteListItem, which ends with NoteCard) and then
 * the rich editor. Edits go back to the model through handler objects that are built once per
 * composition and passed down as MoodDiaryNoteEditScreenActions or DiaryNoteActionHandler. The
 * screen owns two pieces of shared state: saveValue, which both enables back interception and is
 * handed to the editor as its scroll flag, and actionSheetConfig, whose second component shows or
 * hides the modal sheet. ImageNoteContent and NoteImageAndText render an Images entry, and the
 * former adds the add/delete row from EditActionRow.
 */
package app.mood.ui2

import app.ui.shapeClickable
import android.content.res.Resources
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeContentPadding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Add
import androidx.compose.material.icons.rounded.Delete
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.PopupProperties
import androidx.core.text.HtmlCompat
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import app.blur.AppUtils
import app.textlayout.DateUtils2 as DateFormats
import app.devicepicker.SheetActionDispatcher
import app.mood.flow.DiaryNote
import app.mood.flow.MoveAction
import app.richtext.ComposeHelper
import app.textlayout.DateUtils2
import app.theme.ColorPalette.AppColors
import app.theme.AppShapes
import app.ui.ModalSheet
import app.ui.Divider
import app.ui.HeightSpacer
import app.ui.PainterIcon
import app.ui.VectorIconButton
import app.ui.WidthSpacer
import app.ui.actions.ActionHandler
import app.mood.callbacks.DispatchingLambda
import app.ui.actions.LambdaDispatcher
import app.ui.borderedIconTextButton
import app.ui.components.ClickableImage
import app.ui.components.LoadImage
import app.ui.components.StyledText
import app.ui.outline.htmlToTrimmedText
import com.seldevex.app.R
import com.seldevex.app.export.markdown.Images
import com.seldevex.app.mood.vm.DiaryNoteViewModel
import java.util.Locale

@Composable
fun EditActionRow(
    modifier: Modifier,
    onNewCreate: () -> Unit,
    onDelete: () -> Unit,
) {
    // Local flag, not saved across configuration changes, that decides whether the delete
    // confirmation is visible. Tapping the delete icon only sets it to true; onDelete itself is
    // handed on to ConfirmDeleteView.
    val deleteExpanded = remember { mutableStateOf(false) }
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(top = 5.dp, bottom = 15.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // 添加
        VectorIconButton(
            painter = Icons.Rounded.Add,
            modifier = Modifier,
            iconSize = 30.dp,
            Color.Transparent,
            null,
            onClick = onNewCreate
        )
        // 删除
        VectorIconButton(
            painter = Icons.Rounded.Delete,
            modifier = Modifier,
            iconSize = 23.dp,
            Color.Transparent,
            null,
            onClick = {
                deleteExpanded.value = true
            }
        )

        // ConfirmDeleteView receives the state holder itself rather than its value, so it can read
        // the same flag the delete button set.
        AnimatedVisibility(deleteExpanded.value) {
            ConfirmDeleteView(deleteExpanded,
                onDelete)
        }
    }
}

@Composable
fun NoteCard(
    note: DiaryNote,
    day: Int,
    callback: DiaryNoteActionHandler
) {
    // DateFormats is an import alias of DateUtils2, so both names refer to the same object here.
    val date = DateUtils2.formatDate(note.date, DateFormats.FORMAT_EE2)
    // The remember has no key, so the field keeps its own text across recompositions, and a later
    // change to note.title does not replace it while this card stays in composition. An empty
    // title starts as the fixed placeholder string.
    val title = remember {
        mutableStateOf(note.title.ifEmpty {"今日日记"})
    }
    val textColor = AppColors.brandInk
    val borderColor = AppColors.brandSlate
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(100.dp)
            .border(width = 1.dp, color = borderColor),
        contentAlignment = Alignment.TopStart
    ) {
        // The left column takes weight 0.2 and the right 0.8, so about a fifth of the card's
        // width, after the divider, goes to the day block. Both columns fill the fixed 100dp
        // height.
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // left
            Column(
                modifier = Modifier
                    .weight(0.2f)
                    .fillMaxHeight(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start
            ) {
                // Zero-pads the day to two digits using the default locale, so 7 shows as "07" and
                // 23 as "23".
                Text(
                    text = "%02d".format(Locale.getDefault(),day),
                    modifier = Modifier.fillMaxWidth(),
                    color = textColor,
                    fontSize = 45.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = FontFamily.Serif,
                    textAlign = TextAlign.Center
                )
                Text(
                    text = date,
                    modifier = Modifier.fillMaxWidth(),
                    color = textColor,
                    fontWeight = FontWeight.W500,
                    textAlign = TextAlign.Center
                    )
            }
            // vertical divider
            VerticalDivider(
                color = borderColor
            )
            // right
            Column(
                modifier = Modifier
                    .weight(0.8f)
                    .fillMaxHeight(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Each keystroke updates the local state first, so the field shows the new text at
                // once, and is then reported to callback.onTitleChanged. Display is capped at two
                // lines.
                BasicTextField(
                    value = title.value,
                    onValueChange = {
                        title.value = it
                        callback.onTitleChanged(it)
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 10.dp)
                        .weight(1f)
                        .wrapContentHeight(align = Alignment.CenterVertically),
                    textStyle = LocalTextStyle.current.copy(
                        color = textColor,
                        fontSize = 22.sp,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Start,
                    ),
                    maxLines = 2
                )
                // This divider sits between two weight(1f) children, so the title and the lunar
                // text split the remaining height equally.
                Divider(
                    color = borderColor,
                    modifier = Modifier
                        .fillMaxWidth()
                )
                // Vertically centred within its half of the right column, like the title above.
                Text(
                    text = note.lunar,
                    modifier = Modifier
                        .padding(start = 10.dp)
                        .fillMaxWidth()
                        .weight(1f)
                        .wrapContentHeight(align = Alignment.CenterVertically),
                    color = textColor,
                    fontWeight = FontWeight.W500,
                    )
            }
        }
    }
}

/**
 * Shows a 70dp thumbnail beside up to two lines of the entry's text, with the add/delete row
 * underneath. Tapping the thumbnail calls onImageClick and tapping the text calls action.
 */
@Composable
fun ImageNoteContent(
    modifier: Modifier,
    images: Images,
    action: () -> Unit,
    onImageClick: () -> Unit,
    onNewCreate: () -> Unit,
    onDelete: () -> Unit,
) {
    val defaultShapes = AppShapes.defaultShapes
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Row(
            modifier = Modifier
                .border(2.dp,AppColors.brandSun,shape = defaultShapes.small
                )
                .padding(5.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The click area is clipped to the small default shape with its corners overridden to
            // 3dp.
            Box(
                modifier = Modifier.shapeClickable(defaultShapes.small.copy(all = CornerSize(3.dp)), onClick = onImageClick),
                contentAlignment = Alignment.Center,
            ) {
                LoadImage(images.url, modifier = Modifier.size(70.dp))
                // When there is no URL, the placeholder icon is drawn centred on top of whatever
                // LoadImage renders for the empty URL.
                if (images.url.isEmpty()) {
                    PainterIcon(
                        painter = painterResource(id = R.drawable.ikunmj),
                        contentDescription = null,
                        modifier = Modifier.size(30.dp)
                    )
                }
            }

            WidthSpacer(width = 10)

            // The entry text is HTML and is reduced to plain trimmed text before display. Height
            // is fixed at 70dp to match the thumbnail.
            StyledText(
                Modifier
                        .height(70.dp)
                        .padding(horizontal = 2.5.dp).shapeClickable(onClick = action),
                text = images.text.toString().htmlToTrimmedText(),
                color = AppColors.brandInk,
                fontSize = 15.sp,
                fontWeight = FontWeight.Normal,
                maxLines = 2
            )
        }
        EditActionRow(
            modifier = Modifier,
            onNewCreate = onNewCreate,
            onDelete = onDelete
        )
    }
}

/**
 * Renders an Images entry read-only. The image appears only when a URL exists and the text only
 * when it is non-empty, and a 10dp spacer always closes the column.
 */
@Composable
fun NoteImageAndText(modifier: Modifier, it: Images) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        if (it.url.isNotEmpty()) {
            // Converts the stored pixel height to dp with the system display density, rounding to
            // the nearest dp. For example, 300px at density 2.625 gives 114.29 + 0.5 = 114.79,
            // which truncates to 114dp.
            val height = (it.height / Resources.getSystem().displayMetrics.density + 0.5f).toInt()
            val defaultShapes = AppShapes.defaultShapes
            ClickableImage(
                url = it.url,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(height.dp),
                shape = defaultShapes.small.copy(all = CornerSize(0.dp))
            ) {}
        }
        if (it.text.isNotEmpty()) {
            HeightSpacer(height = 10)
            val spanned = HtmlCompat.fromHtml(
                it.text.toString(),
                HtmlCompat.FROM_HTML_MODE_COMPACT
            )
            // only the first line of the converted html is shown
            val text = if (spanned.indexOf("\n") > 0) {
                // For converted text "Hi\nthere", indexOf returns 2 and subSequence(0, 2) keeps
                // "Hi". A newline at index 0 fails the > 0 test, so the else branch keeps the
                // whole text.
                spanned.subSequence(0, spanned.indexOf("\n"))
            } else {
                spanned
            }
            val me = Modifier
                .padding(horizontal = 2.5.dp)
            StyledText(
                me,
                text,
                AppColors.brandInk,
                fontSize = 18.sp,
                fontWeight = FontWeight.Normal
            )
        }
        // Added even when both the image and the text are skipped, so an empty entry still takes
        // 10dp.
        HeightSpacer(height = 10)
    }
}

/**
 * Top-level screen for the note with the given id. By default the view model comes from a factory
 * built with noteId. The top bar and back handling both work from saveValue.
 */
@Composable
fun DiaryNoteScreen(
    noteId: Long,
    model: DiaryNoteViewModel = viewModel(factory = DiaryNoteViewModel.factory(noteId)),
    topBarAction: ActionHandler,
    handler: DispatchingLambda
) {
    val context = LocalContext.current
    val background = AppColors.brandRose
    val scrollState = rememberLazyListState()
    // Collection pauses while the lifecycle is below the started state. A null value means no note
    // is available yet, and the scaffold body is then left empty.
    val uiState = model.uiStateFlow.collectAsStateWithLifecycle()
    // Saveable, so the flag survives configuration changes. It is passed to the top bar, to
    // NoteList as the editor's scroll flag, and to BackHandler.
    val saveValue = rememberSaveable { mutableStateOf(false) }

    // Saved and restored through ComposeHelper.saver. The same instance is shared by
    // SelectedTextHandler, the modal sheet and its save dispatcher.
    val clickHelper = rememberSaveable(saver = ComposeHelper.saver) { ComposeHelper() }

    // The second component controls whether the modal sheet is shown. Code outside this function,
    // such as SelectedTextHandler and the sheet dispatcher, receives the holder and can change it.
    val actionSheetConfig = remember { mutableStateOf(Pair(0, false)) }

    // Built only on the first composition, so the captured context and model stay fixed for this
    // screen's lifetime.
    val editContentActions = remember {
        MoodDiaryNoteEditScreenActions(
            EditNoteActions(
                LambdaDispatcher(context, model, 23),
                DiaryNoteActionHandler(model, 1),
                SelectedTextHandler(clickHelper, actionSheetConfig)
            ),
            EditHeaderActions(
                DispatchingLambda(context, model, 15),
                DiaryNoteActionHandler(model, 2)
            ))
    }

    // With zero content insets the scaffold adds no system-bar padding of its own. The padding
    // given to the content therefore accounts only for the top bar.
    Scaffold(
        topBar = {
           TopBar(handler, saveValue, uiState, topBarAction, background)
        },
        containerColor = background,
        contentWindowInsets = WindowInsets(0, 0, 0, 0),
        content = {
            uiState.value?.let { note ->
                NoteList(
                    scrollState,
                    saveValue,
                    note,
                    Modifier.padding(it),
                    editContentActions,
                    DiaryNoteActionHandler(model, 1)
                )
            }
        }
    )

    // Closing the sheet keeps the first component and only clears the visibility flag.
    if (actionSheetConfig.value.second) {
        ModalSheet(
            modifier = Modifier
                .fillMaxSize()
                .safeContentPadding(),
            state = clickHelper,
            onDismissRequest = {
                actionSheetConfig.value = Pair(actionSheetConfig.value.first, false)
            },
            onSave = SheetActionDispatcher(model, clickHelper, 8, actionSheetConfig)
        )
    }
    // Back presses are intercepted only while saveValue is true. Otherwise the system handles back
    // normally.
    BackHandler(saveValue.value) { DispatchingLambda(model, saveValue, 16)() }
}

/**
 * Shows a two-item menu built from MoveAction.EDIT and MoveAction.UPDATE. Choosing an item closes
 * the menu and passes that item's key to onDateChanged.
 */
@Composable
fun FilterIconButton(
    saveValue: MutableState<String>,
    onDateChanged: (String) -> Unit,
) {
    val descriptList = remember {
        mutableStateOf(listOf(MoveAction.EDIT, MoveAction.UPDATE))
    }
    // Saveable, so an open menu stays open after a configuration change. Each click on the button
    // toggles it.
    val modeValue = rememberSaveable { mutableStateOf(false) }
    IconButton(
        onClick = {
            modeValue.value = !modeValue.value
        }
    ) {
        // Placed inside the button's content, so the popup is anchored to the button and shifted
        // 8dp down.
        DropdownMenu(
            expanded = modeValue.value,
            onDismissRequest = {
                modeValue.value = false
            },
            modifier = Modifier
                .padding(horizontal = 4.dp, vertical = 2.dp)
                .width(IntrinsicSize.Max),
            containerColor = AppColors.brandLinen,
            offset = DpOffset(0.dp, 8.dp),
            shape = AppShapes.defaultShapes.medium,
            properties = PopupProperties(
                focusable = true
            ),
            content = {
                descriptList.value.forEach {
                    DropdownMenuItem(
                        text = {
                            Text(
                                text = it.title,
                                fontSize = 14.sp,
                            )
                        },
                        onClick = {
                            modeValue.value = false
                            onDateChanged(it.key)
                        },
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 10.dp, end = 5.dp, top = 0.dp, bottom = 0.dp)

                    )
                    // Draws a divider under the entry whose key equals the current saveValue,
                    // which marks the selected entry. If no key matches, no divider is drawn.
                    if (saveValue.value == it.key) {
                        Divider(
                            color = AppColors.brandSun,
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = 15.dp)
                        )
                    }
                }
            })
    }
}

/**
 * Lazy list with exactly two items: the note header and the rich editor. The 80dp bottom content
 * padding leaves room after the editor when scrolled to the end.
 */
@Composable
fun NoteList(
    state: LazyListState,
    onEditState: MutableState<Boolean>,
    note: DiaryNote,
    modifier: Modifier,
    actions: MoodDiaryNoteEditScreenActions,
    callback: DiaryNoteActionHandler
) {
    LazyColumn(
        modifier = modifier,
        state = state,
        contentPadding = PaddingValues(
            start = 20.dp,
            end = 20.dp,
            bottom = 80.dp
        ),
        horizontalAlignment = Alignment.Start,
        content = {
            item {
                // Image taps in the header are routed to editHeaderActions.onImagePick, not to the
                // callback argument.
                NoteListItem(
                    modifier = Modifier,
                    note = note,
                    callback = callback,
                    onImageClick = { actions.editHeaderActions.onImagePick() }
                )
            }
            item {
                // The extra 20dp padding adds to the list's own 20dp, so the editor sits 40dp from
                // each side of the screen.
                DiaryNoteRichEditor(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 20.dp),
                    note = note,
                    editContentActions = actions,
                    isEditorScrollEnabled = onEditState
                )
            }
        }
    )
}

/**
 * Header for a note: year, weather and month between two lines, then the note's image or an
 * image-pick button, then NoteCard.
 */
@Composable
fun NoteListItem(
    modifier: Modifier,
    note: DiaryNote,
    callback: DiaryNoteActionHandler,
    onImageClick: () -> Unit
) {
    // The triple is used as year, month and day: first is shown as the year, second is followed by
    // the month character, and third goes to NoteCard as the day.
    val noteYearMonthDay = AppUtils.toYearMonthDay(note.date)
    val dateDay = noteYearMonthDay.third
    val textColor = AppColors.brandInk
    val lineColor = AppColors.brandSlate
    Column(
        modifier = modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Divider(modifier = Modifier.fillMaxWidth(), color = lineColor)
        HeightSpacer(height = 5)
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            Text(
                text = noteYearMonthDay.first.toString(),
                color = textColor,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
            )
            // Weight 1f lets the weather take all the width left between the year and the month,
            // and its text is centred in that space.
            Text(
                text = note.weather,
                modifier = Modifier.weight(1f),
                color = textColor,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center
            )
            Text(
                text = "${noteYearMonthDay.second}月",
                color = textColor,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
            )
        }
        HeightSpacer(5)
        Divider(modifier = Modifier.fillMaxWidth(), color = lineColor)
        HeightSpacer(height = 10)
        // Both branches call onImageClick. With a URL the image is shown square, and without one a
        // bordered icon button is shown aligned to the start.
        if (note.url.isNotEmpty()) {
            ClickableImage(
                note.url,
                Modifier.aspectRatio(1.0f),
                AppShapes.defaultShapes.small.copy(CornerSize(0.dp)),
                AppColors.brandSun,
                onImageClick
            )
        } else {
            val icon = painterResource(id = R.drawable.ikunmj)
            val stroke = BorderStroke(1.dp, AppColors.brandSun)
            borderedIconTextButton(
                Modifier.align(Alignment.Start),
                icon,
                20.dp,
                16.sp,
                Color.Transparent,
                stroke,
                onImageClick
            )
        }

        HeightSpacer(height = 10)

        // Receives only the day part of the date. NoteCard derives its other date line itself from
        // note.date.
        NoteCard(note, dateDay, callback)
        HeightSpacer(height = 20)
    }
}
