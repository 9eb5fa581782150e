/*
 * Builds the post-editing screen in Jetpack Compose. contentScreen is the entry point: inside a
 * Scaffold it lays out a top bar, a content text field, a date-time row and a location row, and it
 * opens date or time dialogs from local flags. Text, location and image lists are read from
 * PostContentViewModel flows through collectAsState. Edits go back through view model methods or
 * by assigning viewModel.currentTime directly. The date-time row only raises flags, and the
 * dialogs at the end of contentScreen read and rewrite currentTime when the user confirms.
 */
package app.mood.ui

import app.ui.shapeClickable
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccessTimeFilled
import androidx.compose.material.icons.filled.PinDrop
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.DatePickerState
import androidx.compose.material3.DisplayMode
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SelectableDates
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.material3.TimePicker
import androidx.compose.material3.TimePickerState
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.material3.rememberTimePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.seldevex.app.R
import com.seldevex.app.mood.vm.PostContentViewModel
import app.textlayout.DateUtils2
import util.AppContext
import app.textlayout.formatMillis
import sh.calvin.reorderable.ReorderableItem
import sh.calvin.reorderable.rememberReorderableLazyListState
import app.theme.ColorPalette.AppColors
import app.trip.data.CommonUtils
import app.ui.WidthSpacerDp as HorizontalSpacer
import app.ui.PainterIcon
import app.ui.VectorIcon
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/**
 * The view model controls the text: the field shows contentState, and each keystroke goes to
 * updateContent, so the visible text changes only when that flow emits. The height starts at 200dp
 * and is capped at one third of AppContext.screenHeight(), which is used directly as dp. For
 * example, a screen value of 900 gives a 300dp cap.
 */
@Composable
fun contentTextField(viewModel: PostContentViewModel) {
    val textState by viewModel.contentState.collectAsState()

    TextField(
        value = textState,
        onValueChange = { viewModel.updateContent(it) },
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = 200.dp, max = (AppContext.screenHeight() / 3).dp),
        textStyle = LocalTextStyle.current.copy(
            fontSize = 16.sp,
            lineHeight = 24.sp
        ),
        placeholder = { Text("内容。。。", color = AppColors.brandBlush) },
        shape = RoundedCornerShape(0.dp),
        colors = TextFieldDefaults.colors(
            focusedContainerColor = AppColors.inputBackground,
            unfocusedContainerColor = AppColors.inputBackground,
            focusedIndicatorColor = Color.Transparent,
            unfocusedIndicatorColor = Color.Transparent,
        )
    )
}

/**
 * Shows the given image paths as a row the user can reorder by dragging. Each path serves as both
 * the LazyRow key and the ReorderableItem key, so the paths must be distinct. A drag reports the
 * source and target indices to moveMedia. The row keeps no copy of the list, so a new order
 * appears only after the caller passes in a reordered postImages.
 */
@Composable
fun draggableLazyRow(viewModel: PostContentViewModel, postImages: List<String>) {
    val lazyListState = rememberLazyListState()
    val insets = WindowInsets.systemBars.asPaddingValues()
    // 拖动排序时按系统栏留出自动滚动的边距
    val reorderableLazyListState = rememberReorderableLazyListState(
        lazyListState,
        scrollThresholdPadding = insets
    ) { from, to ->
        viewModel.moveMedia(from.index, to.index)
    }

    LazyRow(
        modifier = Modifier.fillMaxWidth(),
        state = lazyListState,
        contentPadding = PaddingValues(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(5.dp)
    ) {
        items(
            items = postImages,
            key = { it }
        ) { path ->
            ReorderableItem(reorderableLazyListState, key = path) {
                mediaPickerEntry(path,viewModel,postImages)
            }
        }
    }
}

/**
 * Holds the picker states and dialog flags for the editing screen. The dialogs are placed after
 * the Scaffold and are composed only while their flag is true. Each of their dismiss, confirm and
 * cancel callbacks clears that flag.
 */
@OptIn(ExperimentalMaterial3Api::class, ExperimentalLayoutApi::class)
@Composable
fun contentScreen(
    viewModel: PostContentViewModel,
    onBack: () -> Unit,
    onPublishSuccess: () -> Unit,
    openLocationPicker : () -> Unit
) {
    // The offered years run from 2000 to the current year, which is formatted as yyyy in the
    // default locale and parsed back to an Int. Every day in that range is selectable, and no date
    // is preselected.
    val state = rememberDatePickerState(
        initialSelectedDateMillis = null,
        yearRange = 2000..SimpleDateFormat("yyyy", Locale.getDefault()).format(System.currentTimeMillis()).toInt(),
        selectableDates = object : SelectableDates {
            override fun isSelectableDate(utcTimeMillis: Long): Boolean {
                return true
            }
        },
        initialDisplayMode = DisplayMode.Picker
    )

    var timePickerState = rememberTimePickerState()


    // Both flags are MutableState values kept across recompositions. Writing .value from the
    // callbacks below is what shows or hides each dialog.
    var showDatePicker = remember { mutableStateOf(false) }
    var showTimePicker = remember { mutableStateOf(false) }

    val imageList by viewModel.mediaState.collectAsState()

    Scaffold(
        topBar = {
            topAppBar(viewModel,onBack)
        },
    ) { innerPadding ->
        Column(modifier = Modifier.padding(innerPadding)) {
            contentTextField(viewModel)
            // The date flag is passed in so the row can hide its date button while the date dialog
            // is open. The two callbacks only raise the flags.
            dateTimeRow(
                showDatePicker.value,
                onSelectDate = { showDatePicker.value = true },
                onSelectTime = { showTimePicker.value = true },
                currentTime = viewModel.currentTime
            )
            // locationRow collects its own location and image flows from the view model.
            locationRow(viewModel,openLocationPicker)
        }
    }

    if (showDatePicker.value) {
        // On confirm, the picked date replaces the day and the old time of day is kept. DatePicker
        // reports midnight UTC, which is moved to local midnight of that day, so with currentTime at
        // 14:30:05 the result is the picked day at 14:30:05 local time. If
        // no date was picked, currentTime stays unchanged.
        datePickerDialog(state,onDismiss = {
            showDatePicker.value = false
        }, onConfirm = {
            val time = CommonUtils.toHourMinuteSecond(viewModel.currentTime)
            state.selectedDateMillis?.let { date ->
                viewModel.currentTime = date - TimeZone.getDefault().getOffset(date) + CommonUtils.toMillis(time.first.toInt(), time.second.toInt(), time.third.toInt())
            }
            showDatePicker.value = false
        }, onCancel = {
            showDatePicker.value = false
        })
    }

    if (showTimePicker.value) {
        // Seeds the picker with the hour and minute of currentTime each time this block recomposes
        // while the time dialog is shown.
        val time = CommonUtils.toHourMinuteSecond(viewModel.currentTime)
        timePickerState.hour = time.first.toInt()
        timePickerState.minute = time.second.toInt()
        // On confirm, toMillisOfDay of the picked hour and minute is added to startOfDay of the
        // current value, which keeps the date part. For a currentTime on some day at 09:10 and a
        // pick of 18:45, the result is that day's startOfDay plus toMillisOfDay(18, 45).
        timePickerDialog(timePickerState, onDismiss = {
            showTimePicker.value = false
        }, onConfirm = {
            viewModel.currentTime = CommonUtils.toMillisOfDay(timePickerState.hour,timePickerState.minute) + CommonUtils.startOfDay(viewModel.currentTime)
            showTimePicker.value = false
        }, onCancel = {
            showTimePicker.value = false
        })
    }
}

/**
 * Hosts a TimePicker inside a DatePickerDialog, which supplies the confirm and cancel buttons. A
 * dismiss request from the dialog goes to onDismiss, while the buttons call onConfirm and
 * onCancel, so callers can tell the three cases apart. The chosen time stays in timePickerState,
 * and onConfirm reads it from there.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun timePickerDialog(
    timePickerState: TimePickerState,
    onDismiss: () -> Unit,
    onConfirm: () -> Unit,
    onCancel: () -> Unit
) {
    DatePickerDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = {
                onConfirm()
            }) {
                Text("确定")
            }
        },
        dismissButton = {
            TextButton(onClick = { onCancel() }) {
                Text("取消")
            }
        }
    ) {
        TimePicker(timePickerState)
    }
}

/**
 * Uses the same dialog frame as timePickerDialog, around a DatePicker. The selection stays in
 * state, so onConfirm reads state.selectedDateMillis instead of receiving a value.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun datePickerDialog(
    state: DatePickerState,
    onDismiss: () -> Unit,
    onConfirm: () -> Unit,
    onCancel: () -> Unit
) {
    DatePickerDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = {
                onConfirm()
            }) {
                Text("确定")
            }
        },
        dismissButton = {
            TextButton(onClick = { onCancel() }) {
                Text("取消")
            }
        }
    ) {
        DatePicker(state)
    }
}

/**
 * The label falls back to 添加地点 when there is no location or its address is null. The image strip
 * below it is fed by imageListState, not mediaState, with each entry mapped to its url.
 */
@Composable
fun locationRow(
    viewModel: PostContentViewModel,
    openLocationPicker: () -> Unit
) {
    val locationState by viewModel.locationState.collectAsState()
    val txt = locationState?.address ?: "添加地点"
    val imageList by viewModel.imageListState.collectAsState()
    // 使用 Column 垂直布局，顶部是地址按钮，下方跟随一个可垂直展开的图片列表
    Column(
        modifier = Modifier.defaultMinSize(minHeight = 46.dp).fillMaxWidth().padding(bottom=10.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // 第一部分：地址选择按钮
        Row(
            modifier = Modifier
                .clickable { openLocationPicker() }
                .padding(horizontal = 16.dp,vertical = 10.dp)
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            VectorIcon(
                imageVector = Icons.Filled.PinDrop,
                contentDescription = null,
                modifier = Modifier.size(18.dp),
                tint = AppColors.locationColor
            )
            HorizontalSpacer(5.dp)
            Text(
                txt,
                color = AppColors.locationColor,
                fontSize = 15.sp,
                modifier = Modifier.weight(1f),//撑开到最右侧
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
            PainterIcon(
                painter = painterResource(id = R.drawable.ic_site),
                contentDescription = null,
                tint = AppColors.locationColor
            )
        }

        // 第二部分：带动画的图片列表
        AnimatedVisibility(
            // 判断条件：只要 imageList 不为空
            visible = imageList.isNotEmpty(),
            modifier = Modifier.defaultMinSize(minHeight = 30.dp)
        ) {
            // The url list is rebuilt on every recomposition, and those urls become the drag keys
            // in draggableLazyRow.
            draggableLazyRow(viewModel, imageList.map { it.url })
        }
    }
}

/**
 * Puts a date button and a clickable time label in one row. The date button animates away while
 * showDatePicker is true, and tapping the time text calls onSelectTime. Both show the same
 * currentTime; the label formats it with FORMAT_EE_HH_MM.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun dateTimeRow(
    showDatePicker: Boolean,
    onSelectDate : () -> Unit,
    onSelectTime : () -> Unit,
    currentTime : Long
) {
    Row(
        modifier = Modifier.padding(start = 16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        AnimatedVisibility(
            visible = !showDatePicker
        ) {
            editOutlinedButton(currentTime,onSelectDate)
        }

        Row(verticalAlignment = Alignment.CenterVertically) {
            VectorIcon(
                imageVector = Icons.Filled.AccessTimeFilled,
                contentDescription = null,
                modifier = Modifier.size(18.dp)
            )
            Text(
                formatMillis(currentTime, DateUtils2.FORMAT_EE_HH_MM),
                modifier = Modifier.shapeClickable(onClick = onSelectTime)
                    .padding(start = 5.dp),
                color = AppColors.timeTextColor,
                fontSize = 15.sp
            )
        }
    }
}

/**
 * A top bar with an empty title and a back arrow that calls onBack. The publish action in the bar
 * also receives onBack as its callback.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun topAppBar(viewModel: PostContentViewModel,onBack: () -> Unit) {
    TopAppBar(
        title = {
            Text(
                ""
            )
        },
        navigationIcon = {
            IconButton(onClick = { onBack() }) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_arrow_back),
                    contentDescription = "Back"
                )
            }
        },
        actions = {
            publishButton(viewModel,onBack)
        },
        colors = TopAppBarDefaults.topAppBarColors(containerColor = AppColors.brandSky)
    )
}
