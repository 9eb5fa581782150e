/*
 * Builds three Material 3 top app bars with a back-style navigation icon. The first ties its icon
 * to the system back dispatcher. The second wraps the first with a bold centered text title. The
 * third hands its icon a caller-supplied navigation lambda.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
package app.ui

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
fun TopAppBarWithTitle(
    modifier: Modifier = Modifier,
    title: @Composable () -> Unit,
    backgroundColor: Color,
    actions: @Composable RowScope.() -> Unit
) {
    // The owner is null when none is provided in the composition, and the null then passes through
    // to `BackIconButton` as the handler.
    val owner = LocalOnBackPressedDispatcherOwner.current
    val handler = owner?.onBackPressedDispatcher
    // The navigation slot creates its content object inline and invokes it with the current
    // composer and zero changed flags.
    TopAppBar(
        title = title,
        modifier = modifier,
        navigationIcon = { BackIconButton(handler).invoke(currentComposer, 0) },
        actions = actions,
        colors = TopAppBarDefaults.topAppBarColors(containerColor = backgroundColor)
    )
}

/**
 * Defaults the title to an empty string and the color to the theme background, then delegates to
 * `TopAppBarWithTitle`, so the dispatcher-based back icon comes with it.
 */
@Composable
@JvmName("TopAppBarWithText")
fun TopAppBarWithText(
    modifier: Modifier = Modifier,
    text: String = "",
    backgroundColor: Color = MaterialTheme.colorScheme.background,
    actions: @Composable RowScope.() -> Unit
) {
    TopAppBarWithTitle(
        modifier = modifier,
        title = { BoldCenteredText(text).invoke(currentComposer, 0) },
        backgroundColor = backgroundColor,
        actions = actions
    )
}

@Composable
@JvmName("TopAppBarWithNavigation")
fun TopAppBarWithNavigation(
    text: String = "",
    onNavigate: () -> Unit,
    // accepted but not applied to the bar
    elevation: Dp = 1.dp,
    containerColor: Color = MaterialTheme.colorScheme.background,
    actions: @Composable RowScope.() -> Unit = {}
) {
    // The modifier is fixed to the empty `Modifier`, so callers cannot size or pad this bar, and
    // back navigation runs only through `onNavigate`.
    TopAppBar(
        title = { BoldCenteredLabel(text).invoke(currentComposer, 0) },
        navigationIcon = { StatusBarBackButton(onNavigate).invoke(currentComposer, 0) },
        modifier = Modifier,
        actions = actions,
        colors = TopAppBarDefaults.topAppBarColors(
            containerColor = containerColor
        )
    )
}
