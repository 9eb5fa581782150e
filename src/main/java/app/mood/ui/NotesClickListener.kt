/*
 * Handles every click on the notes screen through one View.OnClickListener, whose clickType is
 * fixed at construction and picks one of seventeen numbered branches or a fallback. Each branch
 * plays haptic feedback first. It then acts only if at least 200 ms of elapsedRealtime have passed
 * since this instance's last handled click, and records the time afterwards. The branches drive
 * the fragment: they toggle its bottom sheet, queue NotesFragmentAction2 callbacks on it, request
 * storage permissions, show popups, change the calendar and its saved expansion flag, or open
 * other screens. Because lastClickTime belongs to each instance, separate listeners never throttle
 * one another.
 */
package app.mood.ui

import android.content.Intent
import android.content.res.Resources
import android.graphics.Color
import android.os.SystemClock
import android.text.method.LinkMovementMethod
import android.util.TypedValue
import android.view.Gravity
import android.view.HapticFeedbackConstants
import android.view.LayoutInflater
import android.view.View

import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import razerdp.util.animation.ScaleConfig
import com.skydoves.balloon.ArrowOrientation
import com.skydoves.balloon.ArrowPositionRules
import com.skydoves.balloon.BalloonAnimation
import com.skydoves.balloon.OnBalloonDismissListener
import app.ui.actions.LambdaDispatcher
import app.lambdas.ActionLambda
import dimens.Dimens
import app.permission.util.PermissionHelper
import app.permission.util.PermissionRationale
import app.recycler.createHelper
import razerdp.util.animation.AnimationHelper
import app.route.navigateTo
import app.location2.LambdaAdapter
import app.task.NoteListHeightTask
import app.textlayout.DateUtils2
import app.ui.dispatch.CellViewFactory
import app.ui.dispatch.MenuItem2
import app.ui.dispatch.ViewActionHandler
import app.util.AppExt
import app.ui.config.ClickConfig
import com.skydoves.balloon.Balloon
import com.seldevex.android.base.decorations.DividerItemDecoration
import com.seldevex.app.mood.MoodContainerActivity
import com.seldevex.app.mood.NotesFragmentA
import com.seldevex.app.mood.dialog.SelectCalendarWithMarkPopup
import com.seldevex.app.mood.screen.Route
import com.seldevex.datasource.AppPreferences
import com.seldevex.libs.adapter.SimpleCellDelegateAdapter
import razerdp.basepopup.QuickPopupConfig
import razerdp.basepopup.QuickPopupBuilder

/**
 * The fragment supplies every view, state field and helper the branches touch. clickType is read
 * again on each click, so one instance always runs the same branch.
 */
class NotesClickListener(
    val fragment: NotesFragmentA,
    val clickType: Int
) : View.OnClickListener {

    /**
     * Time of the last handled click, in elapsedRealtime milliseconds. It starts at 0, so the
     * first click passes once the device has been up 200 ms. Ignored taps leave it unchanged, so
     * the window is measured from the last click that ran. Example: if a click is handled at 5000,
     * a tap at 5150 is dropped (150 < 200) and one at 5210 runs.
     */
    var lastClickTime: Long = 0

    override fun onClick(v: View) {
        // Any value outside 0..16, negatives included, falls to the else branch and opens the
        // calendar data menu.
        when (clickType) {

            // 1. 打开底部 Sheet
            0 -> {
                v.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
                // elapsedRealtime is monotonic, so changing the wall clock cannot open or close
                // the 200 ms window.
                if (SystemClock.elapsedRealtime() - lastClickTime >= 200) {
                    fragment.toggleBottomSheet()
                    lastClickTime = SystemClock.elapsedRealtime()
                }
            }

            // 2. 申请权限 (Dialog 模式)
            1 -> {
                v.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
                val currentTime = SystemClock.elapsedRealtime()
                if (currentTime - lastClickTime >= 200) {
                    // The permission result goes to NotesActionHandler type 5. The time is stamped
                    // right after the request is made, not when the dialog closes.
                    PermissionHelper.requestPermissionsWithDialog(
                        fragment.requireActivity(),
                        PermissionRationale(6),
                        PermissionHelper.STORAGE_PERMISSIONS,
                        true,
                        NotesActionHandler(fragment, 5)
                    )
                    lastClickTime = SystemClock.elapsedRealtime()
                }
            }

            // 3. Bottom Sheet 展开 -> 执行 action2
            2 -> {
                v.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
                if (SystemClock.elapsedRealtime() - lastClickTime >= 200) {
                    // The callback is added before the toggle, so it is already attached when the
                    // toggle takes effect. Type 0 opens the note page through MoodNavigator.
                    fragment.addSheetCallback(NotesFragmentAction2(fragment, 0))
                    fragment.toggleBottomSheet()
                    lastClickTime = SystemClock.elapsedRealtime()
                }
            }

            // 4. Bottom Sheet 展开 -> 执行 action3
            3 -> {
                v.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
                if (SystemClock.elapsedRealtime() - lastClickTime >= 200) {
                    fragment.addSheetCallback(NotesFragmentAction2(fragment, 1))
                    // The type 1 callback is added whether or not storage permissions are granted,
                    // but the sheet is toggled only while they are still missing.
                    if (
                        AppExt.lacksPermissions(
                            fragment,
                            PermissionHelper.STORAGE_PERMISSIONS
                        )
                    ) {
                        fragment.toggleBottomSheet()
                    }
                    lastClickTime = SystemClock.elapsedRealtime()
                }
            }

            // 5. Bottom Sheet 展开 -> 执行 action4
            4 -> {
                v.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
                if (SystemClock.elapsedRealtime() - lastClickTime >= 200) {
                    // Type 2 starts MoodFootMarkMapviewActivity from the fragment's context.
                    fragment.addSheetCallback(NotesFragmentAction2(fragment, 2))
                    fragment.toggleBottomSheet()
                    lastClickTime = SystemClock.elapsedRealtime()
                }
            }

            // 6. 弹出说明 Popup
            5 -> {
                v.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
                val currentTime = SystemClock.elapsedRealtime()
                if (currentTime - lastClickTime >= 200) {

                    // requireContext throws IllegalStateException if the fragment is not attached,
                    // so the branch stops before building the popup.
                    val message = ContextCompat.getString(fragment.requireContext(), 2132017612)

                    val popup = QuickPopupBuilder(fragment)
                    popup.contentView(2131558786)
                    val config = QuickPopupConfig().fadeInAndOut(true)
                    val showHolder = AnimationHelper.asAnimation()
                    val animConfig = ScaleConfig.CENTER
                    // ScaleConfig.CENTER is taken from the class rather than created here. Its
                    // duration is saved, set to 250 ms for both the show and the dismiss scale
                    // animations, and put back once the popup has been configured.
                    val previousDuration = animConfig.duration
                    animConfig.duration = 250L
                    showHolder.withScale(animConfig)
                    val showConfig = config.withShowAnimation(showHolder.toShow())
                    val dismissHolder = AnimationHelper.asAnimation()
                    animConfig.duration = 250L
                    dismissHolder.withScale(animConfig)
                    // The bound click does nothing by itself. Its true flag asks the popup to
                    // close when that view is tapped, and the popup is centred on screen with fade
                    // in and out.
                    popup.config(
                        showConfig.withDismissAnimation(dismissHolder.toDismiss())
                            .gravity(Gravity.CENTER)
                            .withClick(2131362011, { }, true)
                    )
                    animConfig.duration = previousDuration

                    // show() inflates the content layout set above, so the title and message views
                    // can only be looked up after this call.
                    val controller = popup.show()

                    val tvTitle = controller.findViewById<AppCompatTextView>(2131363208)
                    val tvMessage = controller.findViewById<AppCompatTextView>(2131363163)

                    // LinkMovementMethod makes links inside both texts tappable.
                    tvTitle.setMovementMethod(LinkMovementMethod.getInstance())
                    tvMessage.setMovementMethod(LinkMovementMethod.getInstance())

                    tvTitle.setText("说明")
                    tvMessage.setText(message)

                    lastClickTime = SystemClock.elapsedRealtime()
                }
            }

            // 7. 切换底部 Sheet
            6 -> {
                v.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
                if (SystemClock.elapsedRealtime() - lastClickTime >= 200) {
                    v.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
                    fragment.toggleBottomSheet()
                    lastClickTime = SystemClock.elapsedRealtime()
                }
            }

            // 8. 显示悬浮菜单 (Balloon)
            7 -> {
                v.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
                if (SystemClock.elapsedRealtime() - lastClickTime >= 200) {
                    // Rows appear in this order. The first, third and fourth run
                    // NotesFragmentAction. The second runs NotesFragmentAction2 type 3, which
                    // loads the footprints for the selected date. Only the fourth passes
                    // fragment.shareIconRes where the others pass 0.
                    val menuItems = buildList {
                        add(MenuItem2("查看轨迹", 0, NotesFragmentAction(fragment, 0), 0))
                        add(MenuItem2("足迹列表", 0, NotesFragmentAction2(fragment, 3), 0))
                        add(MenuItem2("日记", 0, NotesFragmentAction(fragment, 1), 0))
                        add(MenuItem2("分享", fragment.shareIconRes, NotesFragmentAction(fragment, 2), 0))
                    }

                    val context = fragment.requireContext()
                    val lifecycleOwner = fragment.viewLifecycleOwner
                    val inflater = LayoutInflater.from(context)
                    // The view is inflated with no parent and left unattached, because the balloon
                    // hosts it. The layout's root must be a RecyclerView, or the cast below throws
                    // ClassCastException.
                    val rootView = inflater.inflate(
                        2131559324,
                        null,
                        false
                    ) ?: throw NullPointerException("rootView")
                    val contentView = rootView as RecyclerView

                    // The arrow sits on top, aligned to the anchor, and the width is 40% of the
                    // screen. A dimmed overlay closes the balloon when tapped. dismissWhenClicked
                    // is false, so a tap on a row does not close it by itself. #4D000000 is black
                    // at alpha 0x4D, about 30%.
                    val builder = Balloon.Builder(context)
                    builder.layout = contentView
                    builder.arrowSize = Dimens.toPixels(10f, 1)
                    builder.arrowRightPadding = Dimens.toPixels(0f, 1)
                    builder.arrowLeftPadding = Dimens.toPixels(0f, 1)
                    builder.arrowOrientation = ArrowOrientation.TOP
                    builder.arrowPositionRules = ArrowPositionRules.ALIGN_ANCHOR
                    builder.arrowTopPadding = Dimens.toPixels(0f, 1)
                    builder.arrowAlignAnchorPadding = Dimens.toPixels(AppExt.intDimen(2), 1)
                    builder.cornerRadius = TypedValue.applyDimension(
                        1,
                        AppExt.floatDimen(3f),
                        Resources.getSystem().displayMetrics
                    )
                    builder.elevation = Dimens.toPixels(AppExt.intDimen(2), 1).toFloat()
                    builder.widthRatio = 0.4f
                    builder.marginRight = Dimens.toPixels(AppExt.intDimen(5), 1)
                    builder.marginTop = Dimens.toPixels(0f, 1)
                    builder.marginLeft = Dimens.toPixels(0f, 1)
                    builder.paddingLeft = Dimens.toPixels(0f, 1)
                    builder.paddingTop = Dimens.toPixels(0f, 1)
                    builder.paddingRight = Dimens.toPixels(0f, 1)
                    builder.paddingBottom = Dimens.toPixels(0f, 1)
                    builder.dismissWhenOverlayClicked = true
                    builder.balloonAnimation = BalloonAnimation.OVERSHOOT
                    builder.isVisibleOverlay = true
                    builder.dismissWhenClicked = false
                    builder.overlayColor = Color.parseColor("#4D000000")
                    val builderContext = context
                    builder.backgroundColor = ContextCompat.getColor(builderContext, 2131100939)
                    // Tying the balloon to the view lifecycle lets it be dismissed when the
                    // fragment's view is destroyed.
                    builder.lifecycleOwner = lifecycleOwner
                    // The balloon is built before the list is set up, so the row click handler can
                    // be given the balloon instance.
                    val popup = builder.build()

                    // 配置 RecyclerView
                    val itemDivider = ContextCompat.getColor(context, 2131099813)
                    contentView.addItemDecoration(DividerItemDecoration(itemDivider, 0, 0, 1))
                    contentView.layoutManager = LinearLayoutManager(context)

                    // One cell type is registered, and its click config carries the handler that
                    // holds the balloon.
                    val helper = contentView.createHelper()
                    helper.register(
                        CellViewFactory(23),
                        ClickConfig(ViewActionHandler(popup, 20), 3)
                    )

                    val adapter = SimpleCellDelegateAdapter(helper)
                    contentView.adapter        = adapter
                    // The list is assigned and then reported as a fresh insertion of all four
                    // rows, starting at position 0.
                    adapter.dataList =  menuItems
                    adapter.notifyItemRangeInserted(0, menuItems.size)


                    // This shifts the balloon left by half the anchor's width; a 120 px anchor
                    // gives -60.
                    val horizontalOffset = -(v.width / 2 )
                    // Showing is posted to run later on the anchor's queue, and only while the
                    // balloon can be shown there.
                    popup.showAsDropDown(v, horizontalOffset, 0)

                    // 菜单显示期间由返回键关闭菜单，菜单关闭后移除该回调
                    if (context is AppCompatActivity) {
                        // This is reached only when the context is an AppCompatActivity; other
                        // hosts leave back presses untouched. The callback is created enabled and
                        // registered last, without a lifecycle owner. The dispatcher asks the most
                        // recently added callback first, so a back press closes the balloon before
                        // reaching earlier callbacks.
                        val onBackPressedCallback = object : OnBackPressedCallback(true) {
                            override fun handleOnBackPressed() {
                                popup.dismiss()
                            }
                        }
                        val dismissListener = OnBalloonDismissListener { ActionLambda(onBackPressedCallback, 29).invoke() }
                        popup.setOnBalloonDismissListener(dismissListener)
                        context.onBackPressedDispatcher.addCallback(onBackPressedCallback)
                    }


                    lastClickTime = SystemClock.elapsedRealtime()
                }
            }

            // 9. 切换日历展开/收起
            8 -> {
                v.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
                val currentTime = SystemClock.elapsedRealtime()
                if (currentTime - lastClickTime >= 200) {
                    // The forwarded click runs whatever listener bottomSheetMenu has, on that
                    // listener's own timing and not this instance's window.
                    fragment.binding.bottomSheetMenu.performClick()
                    lastClickTime = SystemClock.elapsedRealtime()
                }
            }

            // 10. ExpandableSwitchView 动画
            9 -> {
                v.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
                if (SystemClock.elapsedRealtime() - lastClickTime >= 200) {
                    // firstLoad is flipped here. true goes with hideWeek and the arrow at 180
                    // degrees; false goes with showWeek and the arrow at 0. The new value is saved
                    // under calendar_expand, so it outlives the screen.
                    if (fragment.firstLoad) {
                        fragment.firstLoad = false
                        fragment.binding.bottomSheetMenu.setIconResource(2131231341)
                        fragment.binding.expandedImg.setRotation(0f)
                        fragment.binding.expandableSwitchView.showWeek()
                    } else {
                        fragment.firstLoad = true
                        fragment.binding.bottomSheetMenu.setIconResource(2131231271)
                        fragment.binding.expandedImg.setRotation(180f)
                        fragment.binding.expandableSwitchView.hideWeek(true)
                    }
                    AppPreferences.putBoolean("calendar_expand", fragment.firstLoad)
                    // The height task is posted 316 ms later on the animation timeline, after the
                    // switch view has started its change.
                    v.postOnAnimationDelayed(NoteListHeightTask(fragment), 316)
                    lastClickTime = SystemClock.elapsedRealtime()
                }
            }

            // 11. 日历本月逻辑
            10 -> {
                v.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
                if (SystemClock.elapsedRealtime() - lastClickTime >= 200) {
                    // This is checked before selectedDateMillis is reset to now, so it compares
                    // the previously selected date with the current month. Example: a date from
                    // last month gives false, which forces firstLoad to true and hides the week if
                    // it was not already. A date in this month gives true, and the bottomSheetMenu
                    // click is forwarded instead.
                    val wasSameMonth = DateUtils2.isSameMonthAsNow(fragment.selectedDateMillis)
                    fragment.selectedDateMillis = System.currentTimeMillis()
                    fragment.binding.calendarView.hide()
                    fragment.binding.monthCalendarView.clearSchemeDate()
                    if (!wasSameMonth) {
                        if (!fragment.firstLoad) {
                            fragment.firstLoad = true
                            fragment.binding.expandableSwitchView.hideWeek(true)
                        }
                    } else {
                        fragment.binding.bottomSheetMenu.performClick()
                    }
                    // The arrow follows firstLoad after either path, 180 degrees when true, so it
                    // matches the state that was just set.
                    fragment.binding.expandedImg.rotation = if (fragment.firstLoad) 180f else 0f
                    // Scrolling runs last, after the date reset and the marks have been cleared.
                    fragment.scrollToSelectedDate()
                    lastClickTime = SystemClock.elapsedRealtime()
                }
            }

            // 12. 跳转碎片化日记详情页
            11 -> {
                v.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
                val currentTime = SystemClock.elapsedRealtime()
                if (currentTime - lastClickTime >= 200) {
                    // Opens diary details for the selected date, with index 2 in the bundle.
                    Route.MoodDiaryDetailsScreenPage(fragment.selectedDateMillis, bundleOf("index" to 2))
                        .navigateTo(fragment.requireContext())
                    lastClickTime = SystemClock.elapsedRealtime()
                }
            }

            // 13. 跳转MOOD记录详情页
            12 -> {
                v.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
                val currentTime = SystemClock.elapsedRealtime()
                if (currentTime - lastClickTime >= 200) {
                    Route.MoodMarkDetailsScreenPage(fragment.selectedDateMillis).navigateTo(fragment.requireContext())
                    lastClickTime = SystemClock.elapsedRealtime()
                }
            }

            // 14. 转发点击到 bottomSheetPagesView
            13 -> {
                v.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
                val currentTime = SystemClock.elapsedRealtime()
                if (currentTime - lastClickTime >= 200) {
                    fragment.binding.bottomSheetPagesView.performClick()
                    lastClickTime = SystemClock.elapsedRealtime()
                }
            }

            // 15. 跳转旅途报告
            14 -> {
                v.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
                val currentTime = SystemClock.elapsedRealtime()
                if (currentTime - lastClickTime >= 200) {
                    val context = fragment.requireContext()
                    // The target page is named only through the pageName extra. The search branch
                    // below follows the same pattern.
                    val intent = Intent(context, MoodContainerActivity::class.java).apply {
                        putExtra("pageName", "FragmentFootprintReportForm")
                    }
                    // Started from the fragment's context with no options bundle.
                    ContextCompat.startActivity(context, intent, null)
                    lastClickTime = SystemClock.elapsedRealtime()
                }
            }

            // 16. 跳转搜索页
            15 -> {
                v.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
                val currentTime = SystemClock.elapsedRealtime()
                if (currentTime - lastClickTime >= 200) {
                    val context = fragment.requireContext()
                    val intent = Intent(context, MoodContainerActivity::class.java).apply {
                        putExtra("pageName", "MoodFragmentSearchPage")
                    }
                    ContextCompat.startActivity(context, intent, null)
                    lastClickTime = SystemClock.elapsedRealtime()
                }
            }

            // 17. selectCalendarWithMarkPopup
            16 -> {
                v.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
                if (SystemClock.elapsedRealtime() - lastClickTime >= 200) {
                    // The selection adapter and the content dispatcher are set on the popup before
                    // it is shown through the child fragment manager, under the tag
                    // SelectCalendarWithMarkPopup.
                    val onSelected = LambdaAdapter(fragment, 3)
                    val popup = SelectCalendarWithMarkPopup()
                    popup.contentConfig = LambdaDispatcher(onSelected, popup, 19)
                    popup.show(fragment.childFragmentManager, "SelectCalendarWithMarkPopup")
                    lastClickTime = SystemClock.elapsedRealtime()
                }
            }

            // 18. MoodCalendarDataPopMenu
            else -> {
                v.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
                if (SystemClock.elapsedRealtime() - lastClickTime >= 200) {
                    // The fragment's single menu instance is reused. Gravity is set to BOTTOM on
                    // every show, and the menu is anchored to bottomSheetPopmenu.
                    val menu = fragment.moodCalendarDataPopMenu
                    menu.setPopupGravity(Gravity.BOTTOM)
                    menu.showPopupWindow(fragment.binding.bottomSheetPopmenu)
                    lastClickTime = SystemClock.elapsedRealtime()
                }
            }
        }
    }
}
