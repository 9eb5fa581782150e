/*
 * Builds a vertically scrolling profile screen from a stack of cards, each wrapped in
 * CardContainer. Every card gets the same onNavigation callback, so taps are reported to the
 * caller as a Destination rather than handled here. The user card observes the view model's
 * userData and, once it holds a UserInfo, shows an ID and time header and fades in a logout
 * button. Fixed spacers set the gaps between cards, and the first gap also includes the status bar
 * inset.
 */
package app.collectors

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.share.Destination
import app.share.LogoutDestination
import app.theme.ColorPalette.AppColors
import app.ui.HeightSpacer
import app.ui.HeightSpacerDp
import app.ui.card.CardContainer
import com.seldevex.datasource.remote.dto.UserInfo
import androidx.compose.runtime.livedata.observeAsState
import com.seldevex.v.ui.main.vm.UserViewModel

/**
 * Renders SettingsCardContent inside a card. It passes the callback through unchanged.
 */
@Composable
fun SettingsPanel(onNavigation: (Destination) -> Unit) =
    CardContainer { SettingsCardContent(onNavigation) }

/**
 * Despite its name, this card renders ShareCardContent.
 */
@Composable
fun ToolbarPanel(onNavigation: (Destination) -> Unit) =
    CardContainer { ShareCardContent(onNavigation) }

@Composable
fun BoxScope.UserInfoHeader(info: UserInfo) {
    // The column fills the width and is anchored at CenterStart, so the text sits at the start
    // edge. The overlay at CenterEnd can then share the same row.
    Column(
        modifier = Modifier.fillMaxWidth().align(Alignment.CenterStart),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = "ID: ${info.uid}",
            fontSize = 18.sp
        )
        Spacer(modifier = Modifier.height(4.dp))
        Text(
            text = "已陪伴您：${info.timeString}",
            fontSize = 12.sp,
            color = AppColors.brandOlive
        )
    }
}

@Composable
fun SchedulePanel(onNavigation: (Destination) -> Unit) =
    CardContainer { ScheduleCardContent(onNavigation) }

/**
 * The click only emits LogoutDestination. Any actual sign-out work is left to whoever handles
 * onNavigation.
 */
@Composable
private fun BoxScope.LogoutButtonContent(
    onNavigation: (Destination) -> Unit,
) {
    ColoredPillButton(
        text = "退出登录",
        backgroundColor = Color(0xFFE6ECF6),
        contentColor = Color(0xFF505966),
        onClick = { onNavigation(LogoutDestination) },
        modifier = Modifier.padding(16.dp).align(Alignment.BottomCenter)
    )
}

@Composable
fun BoxScope.AnimatedOverlay(
    isVisible: Boolean,
    onNavigation: (Destination) -> Unit,
) {
    // The button fades in and out rather than popping, and only the visibility flag from the
    // caller drives it.
    AnimatedVisibility(
        visible = isVisible,
        modifier = Modifier.align(Alignment.CenterEnd),
        enter = fadeIn(),
        exit = fadeOut()
    ) {
        LogoutButtonContent(onNavigation)
    }
}

@Composable
fun ProfileUserInfoSection(
    viewModel: UserViewModel,
    onNavigation: (Destination) -> Unit,
) = CardContainer {
    // Box stacks its children: the logout button (AnimatedOverlay) sits at the header's end, beside its text.
    Box {
        // observeAsState recomposes this Box whenever userData changes. While the value is null,
        // both the header and the logout button stay hidden, so logout is only offered once user
        // data exists.
        val info = viewModel.userData.observeAsState().value as UserInfo?
        info?.let { UserInfoHeader(it) }
        AnimatedOverlay(
            isVisible = info != null,
            onNavigation = onNavigation
        )
    }
}

@Composable
fun ProfileScreen(
    viewModel: UserViewModel,
    onNavigation: (Destination) -> Unit,
) {
    // This holds PaddingValues, not a height. The top inset is read from it below, so a 24.dp
    // status bar gives a 49.dp top gap.
    val statusBarHeight = WindowInsets.statusBars.asPaddingValues()
    val scrollState = rememberScrollState()
    val horizontalPadding = 16.dp

    // Padding comes before verticalScroll, so the side margins stay fixed while the cards scroll
    // inside them.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(start = horizontalPadding, end = horizontalPadding)
            .verticalScroll(scrollState),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Top gap below the status bar
        HeightSpacerDp(25.dp + statusBarHeight.calculateTopPadding())
        ProfileUserInfoSection(viewModel, onNavigation)
        HeightSpacer(26)
        SchedulePanel(onNavigation)
        HeightSpacer(25)
        SettingsPanel(onNavigation)
        HeightSpacer(25)
        ToolbarPanel(onNavigation)
        HeightSpacer(40)
        Text(
            "蜀ICP备2021006699号-2A",
            fontSize = 11.sp,
            color = AppColors.brandOlive,
            modifier = Modifier.align(Alignment.CenterHorizontally)
        )
        // The trailing space lets the footer text scroll clear of the bottom edge.
        HeightSpacer(80)
    }
}
