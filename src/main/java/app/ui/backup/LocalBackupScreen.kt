/*
 * Builds the local backup screen: a Scaffold whose top bar gets the back dispatcher and the view
 * model, and whose body lists the backup files from the view model's files flow. Each row shows a
 * file's name and last-modified time; tapping the row goes through a mode-1 handler that confirms
 * a restore, while the trailing menu icon goes through a mode-0 handler that deletes straight
 * away.
 */
package app.ui.backup

import app.ui.shapeClickable
import android.content.Context
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.*
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.theme.AppShapes
import app.theme.ColorPalette.AppColors.brandSun
import app.ui.HeightSpacer
import app.textlayout.DateUtils2
import com.seldevex.v.ui.backup.AppDatabackupViewModel
import java.io.File

@Composable
internal fun BackupScreen(
    viewModel: AppDatabackupViewModel = viewModel()
) {
    // Null when no OnBackPressedDispatcherOwner is provided in the composition, so BackupTopBar
    // receives a nullable dispatcher.
    val dispatcher =
        LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher

    Scaffold(
        topBar = {
            BackupTopBar(
                activity = dispatcher,
                viewModel = viewModel
            )
        }
    ) { paddings ->
        BackupPageContent(viewModel, paddings)
    }
}

/**
 * One card per backup file; both click targets pass only file.name to their handler, so the
 * handlers work from the name alone, not the File.
 */
@Composable
internal fun BackupFileItem(
    file: File,
    context: Context,
    sheetHandler: BackupItemClickHandler,
    rowHandler: BackupItemClickHandler
) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
        modifier = Modifier.background(
                color = brandSun,
                shape = AppShapes.small
            ).shapeClickable(AppShapes.small, onClick = { rowHandler.invoke(file.name) })
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier
                .weight(1f)
                .padding(14.dp)
                .align(Alignment.CenterVertically)
        ) {
            Text(
                text = "文件名称: " + file.name,
                style = MaterialTheme.typography.titleMedium
            )
            HeightSpacer(5)
            Text(
                text = "备份时间: " + DateUtils2.formatTime(file.lastModified()),
                style = MaterialTheme.typography.bodySmall
            )
        }
        // The icon button consumes its own tap, so pressing it runs the delete without also firing
        // the row's restore click.
        IconButton(
            onClick = { sheetHandler.invoke(file.name) },
            modifier = Modifier.align(Alignment.CenterVertically)
        ) {
            Icon(imageVector = Icons.Filled.MoreVert, contentDescription = null)
        }
    }
}

@Composable
internal fun ColumnScope.BackupList(viewModel: AppDatabackupViewModel) {
    // collectAsState recomposes the list whenever viewModel.files emits a new list.
    val files by viewModel.files.collectAsState()
    val context = LocalContext.current

    LazyColumn(
        modifier = Modifier
            .weight(1f)
            .padding(horizontal = 16.dp, vertical = 0.dp)
    ) {
        // Fresh handlers are built for each item on every composition; 0 selects delete for the
        // menu icon and 1 selects restore for the row.
        items(files) { file ->
            BackupFileItem(
                file = file,
                context = context,
                sheetHandler = BackupItemClickHandler(0, viewModel),
                rowHandler = BackupItemClickHandler(1, viewModel)
            )
        }
    }
}

@Composable
internal fun LocalPathHint() {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
        modifier = Modifier
            .padding(horizontal = 16.dp, vertical = 10.dp)
            .fillMaxWidth()
    ) {
        // Fixed text naming the local backup folder; the path is not read from the view model.
        Text(
            "本地备份位置:/Mark记/数据备份",
            fontSize = 14.sp,
            modifier = Modifier.align(Alignment.CenterVertically)
        )
    }
}
