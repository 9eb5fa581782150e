/*
 * Builds actions for the mark settings sheet, a remote config list and a mood details guide,
 * choosing by kind and casting six captured values to the types that kind expects. Kind 0 checks
 * that the Bluetooth adapter is on and then requests Bluetooth permissions, handing the captured
 * sheet state, view model and settings state to MarkSettingSheetCallback. Kind 1 fills a lazy list
 * with one config row per entry. Every other kind queues a fixed series of guide steps over the
 * captured views and then shows the guide.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.devicepicker

import com.blankj.utilcode.util.SizeUtils

import android.content.Context
import android.graphics.Color
import android.view.View
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.BottomSheetScaffoldState
import androidx.compose.material3.SheetState
import androidx.compose.runtime.State
import androidx.fragment.app.Fragment
import app.permission.util.PermissionRationale
import app.guide.GuideManager
import app.scanner.BleScanner
import app.permission.util.PermissionHelper
import app.ui.actions.LambdaDispatcher
import app.ui.backup.CloudConfigItem
import app.ui.backup.RemoteConfigCallbacks
import app.ui.callbacks.ConfigItemCallback as ItemClickAction
import app.ui.navhost.MultiLambda
import com.blankj.utilcode.util.ToastUtils
import com.seldevex.v.ui.settings.mark.MarkSettingViewModel
import kotlinx.coroutines.CoroutineScope
import mood.guide.MoodGuideStepFactory
import guide.GuideBuilder
import guide.guideStep
import guide.GuideMargin
import guide.GuideStyles

/**
 * Each kind casts all six captured values by position, so their order must match what that kind
 * expects.
 */
class MarkSheetListBuilder(
    val captured1: Any?,
    val captured2: Any?,
    val captured3: Any?,
    val captured4: Any?,
    val captured5: Any?,
    val captured6: Any?,
    val kind: Int
) : Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                // p1 is the chosen SettingMode, which is passed on to the permission callback.
                val item = p1 as SettingMode
                val activity = captured1 as Context
                var sheetState = captured2 as SheetState
                var coroutineScope = captured4 as CoroutineScope
                var scaffoldState = captured5 as BottomSheetScaffoldState
                var uiSettingEntries = captured6 as State<MarkSettingsState>
                // Bluetooth has to be on before the permission request is started.
                if (!BleScanner.get().adapter.isEnabled) {
                    val msg = "请打开wifi和蓝牙"
                    val finalMsg = if (msg.isEmpty()) "toast nothing" else "请打开wifi和蓝牙"
                    // When the adapter is off the user only sees a toast, and no permission
                    // request is made.
                    ToastUtils.showLong(finalMsg)
                } else {
                    // The permission request goes through PermissionHelper together with the activity.
                    // MarkSettingSheetCallback receives the sheet, view model, item, scope,
                    // scaffold and settings state that this branch captured.
                    PermissionHelper.request(
                        activity, PermissionRationale("蓝牙权限", "将申请蓝牙权限\n用于扫描附近的设备"),
                        PermissionHelper.BLUETOOTH_PERMISSIONS, false,
                        MarkSettingSheetCallback(
                            sheetState,
                            activity,
                            captured3 as MarkSettingViewModel,
                            item,
                            coroutineScope,
                            scaffoldState,
                            uiSettingEntries
                        )
                    )
                }
            }

            1 -> {
                val lazyList = p1 as LazyListScope
                val commandAdapters = captured1 as List<com.seldevex.datasource.local.dao.RemoteConfigEntity>
                val commandContext = captured2 as LambdaDispatcher
                val microAppHub = captured3 as RemoteConfigCallbacks
                val firstAction = captured4 as ItemClickAction
                val secondAction = captured5 as ItemClickAction
                val thirdAction = captured6 as ItemClickAction
                val commandButtonChecker = MultiLambda(8)
                // LazyListScope.items takes the count, a key per index from ListItemKey, a content
                // type from ListIndexLambda of kind 7, and the row content; an empty list gives no
                // rows.
                lazyList.items(
                    commandAdapters.size,
                    ListItemKey(commandButtonChecker, commandAdapters),
                    ListIndexLambda(commandAdapters, 7),
                    { index ->
                        CloudConfigItem(commandAdapters, commandContext, microAppHub, firstAction, secondAction, thirdAction)(this, index)
                    }
                )
            }

            else -> {
                // p1 must be an Int, though its value is not used.
                p1 as Int
                val mood_detail_secondary_content = captured1 as Fragment
                val mood_detail_primary_content_secondary = captured2 as View
                val mood_detail_primary_content = captured3 as View
                val mood_detail_action_secondary = captured4 as View
                val mood_detail_action_primary = captured5 as View
                val mood_detail_action_close = captured6 as View
                // The guide is built for the captured fragment; its builder collects the steps and
                // owns the mask view.
                val guideManager = GuideManager(mood_detail_secondary_content)
                val moodDetailsGuide = guideManager.builder as GuideBuilder
                // Each of the first three steps is added only while the guide is not closed, so a
                // closed guide gets none of them.
                if (!moodDetailsGuide.closed) {
                    // A step is a one-element list holding the target view, a layout resource id,
                    // a margin that includes 6 dp and the START and END styles.
                    moodDetailsGuide.steps.add(
                        listOf(
                            guideStep(
                                mood_detail_primary_content_secondary,
                                2131559308,
                                GuideMargin(0, 0, SizeUtils.dp2px(0f), SizeUtils.dp2px(6f)),
                                listOf(GuideStyles.START, GuideStyles.END)
                            )
                        )
                    )
                }
                if (!moodDetailsGuide.closed) {
                    moodDetailsGuide.steps.add(
                        listOf(
                            guideStep(
                                mood_detail_primary_content,
                                2131559307,
                                GuideMargin(0, 0, SizeUtils.dp2px(0f), SizeUtils.dp2px(6f)),
                                listOf(GuideStyles.START, GuideStyles.END)
                            )
                        )
                    )
                }
                if (!moodDetailsGuide.closed) {
                    moodDetailsGuide.steps.add(
                        listOf(
                            guideStep(
                                mood_detail_action_secondary,
                                2131559314,
                                GuideMargin(SizeUtils.dp2px(0f), 0, 0, SizeUtils.dp2px(6f)),
                                listOf(GuideStyles.START, GuideStyles.END)
                            )
                        )
                    )
                }
                // The last two steps come from MoodGuideStepFactory with kinds 0 and 1 and go
                // through the manager, without the closed check used for the first three. Call
                // order sets the sequence: primary secondary content, primary content, secondary
                // action, primary action, then close.
                guideManager.addStep(MoodGuideStepFactory(mood_detail_secondary_content, mood_detail_action_primary, 0))
                guideManager.addStep(MoodGuideStepFactory(mood_detail_secondary_content, mood_detail_action_close, 1))
                // The mask background is set from an ARGB hex string before the guide is shown.
                val overlayColor = Color.parseColor("#98000000")
                moodDetailsGuide.maskView.setBackgroundColor(overlayColor)
                moodDetailsGuide.maskView.setInterceptBackPressed(true)
                // show is called last, so every step and the mask settings are in place before the
                // guide appears.
                moodDetailsGuide.show()
            }
        }
    }
}
