/*
 * Acts as a one-argument callback that runs one of several notes-fragment actions, picked by an
 * integer type code. It serves as an observer, a permission block or a rationale setup. The value
 * is cast to a type that depends on the code, so each instance must receive the matching value: a
 * WorkInfo, a timestamp, a Uri, a rationale builder, a location or a list. Some codes create
 * further handlers, so one action can chain into another, as 7 does into 8.
 */
package app.mood.ui

import app.mood.flow.noteLiveData
import app.ui.ConfirmDialogs
import android.net.Uri
import android.view.HapticFeedbackConstants
import androidx.appcompat.app.AppCompatActivity
import androidx.core.net.toUri
import androidx.lifecycle.Observer
import androidx.work.WorkInfo
import app.glide.SingletonProvider
import app.map2.LoadingDialogHelper
import app.ext.allGranted
import app.location3.LocationInfo
import app.permission.AppPermissions
import app.permission.util.RationaleDialogBuilder
import app.time.getYearMonthDay
import app.util.LogUtil
import com.blankj.utilcode.util.ToastUtils
import com.seldevex.android.base.media.PhotoAlbumContentObserver
import com.seldevex.app.mood.NotesFragmentA
import com.seldevex.app.mood.dialog.MoodMarkListPopupView

class NotesActionHandler(
    val fragment: NotesFragmentA,
    private val type: Int
) : Function1<Any?, Unit> {

    override fun invoke(value: Any?) {
        when (type) {
            0 -> {
                // Tracks an import job. While it runs, the refresh spinner shows. On success, the
                // output files are released and the notes reload. On failure or cancellation, the
                // spinner stops, the notes reload and a failure toast appears.
                val state = value as WorkInfo?
                if (state?.state == WorkInfo.State.RUNNING) {
                    fragment.binding.refreshLayout.isRefreshing = true
                }
                if (state != null && state.state == WorkInfo.State.SUCCEEDED) {
                    val files = state.outputData.getStringArray("files")
                    if (!files.isNullOrEmpty()) {
                        files.forEach {
                            // Each output file URI is dropped from the album observer's set of
                            // seen URIs.
                            PhotoAlbumContentObserver.seenUris.remove(
                                it.toUri()
                            )
                            LogUtil.log("------------------>${PhotoAlbumContentObserver.seenUris.size}")
                        }
                    }
                    fragment.refreshNotesForDate()
                }

                // A null WorkInfo yields a null state, which is not in the list, so this branch
                // does nothing.
                if (state?.state in listOf(WorkInfo.State.FAILED, WorkInfo.State.CANCELLED)
                ) {
                    fragment.binding.refreshLayout.isRefreshing = false
                    fragment.refreshNotesForDate()
                    ToastUtils.showShort("导入数据失败!")
                }
            }

            1 -> {
                val timeMills = value as Long
                // The timestamp is split into year, month and day, and the calendar jumps there
                // without smooth scrolling.
                val (year, month, day) = timeMills.getYearMonthDay()
                fragment.binding.calendarView.scrollToCalendar(year, month, day, false)
            }

            2 -> {
                val calendar = value as Uri
                // Notes for the Uri are observed only when every storage permission is granted.
                // Otherwise the fragment reloads the notes for the current date.
                allGranted(
                    fragment,
                    AppPermissions.STORAGE_PERMISSIONS
                ).let {
                    if (it) {
                        fragment.observeNoteData(uri = calendar)
                    } else {
                        fragment.refreshNotesForDate()
                    }
                }
            }

            3 -> {
                val rationale = value as RationaleDialogBuilder
                // Codes 3, 4, 5, 6 and 10 only attach confirm or cancel actions to a rationale
                // dialog. Each action is a NotesFragmentCallbacks built with its own type code.
                rationale.onCancel = SingletonProvider(27)
                rationale.onConfirm = NotesFragmentCallbacks(fragment, 6)
            }

            4 -> {
                val rationale = value as RationaleDialogBuilder
                rationale.onConfirm = NotesFragmentCallbacks(fragment, 5)
            }

            5 -> {
                val rationale = value as RationaleDialogBuilder
                rationale.onCancel = NotesFragmentCallbacks(fragment, 7)
                rationale.onConfirm = NotesFragmentCallbacks(fragment, 8)
            }

            6 -> {
                val rationale = value as RationaleDialogBuilder
                rationale.onConfirm = NotesFragmentCallbacks(fragment, 10)
                rationale.onCancel = NotesFragmentCallbacks(fragment, 11)
            }

            7 -> {
                val date = value as LocationInfo
                // The observer is bound to the view lifecycle owner, so it stops when the
                // fragment's view is destroyed. Each emission runs code 8, which ignores the
                // emitted value.
                fragment.noteViewModel.value.noteLiveData(date)
                    .observe(
                        fragment.viewLifecycleOwner,
                        Observer(NotesActionHandler(fragment, 8))
                    )
            }

            8 -> {
                // Code 8 gives confirm haptics and closes the loading dialog. It then reloads,
                // observing with a null Uri when storage access is granted.
                fragment.binding.btnAdd.performHapticFeedback(
                    HapticFeedbackConstants.CONFIRM
                )
                LoadingDialogHelper.dismissLoading()
                allGranted(
                    fragment,
                    AppPermissions.STORAGE_PERMISSIONS
                ).let {
                    if (it) {
                        fragment.observeNoteData(uri = null)
                    } else {
                        fragment.refreshNotesForDate()
                    }
                }
            }

            9 -> {
                // Shows an untitled confirm dialog asking the user to ignore battery optimization,
                // so that tracks keep recording in the background.
                ConfirmDialogs.show(
                    fragment,
                    "",
                    "为了在后台正常记录轨迹,建议设置忽略电池优化",
                    SingletonProvider(28))
            }

            10 -> {
                val rationale = value as RationaleDialogBuilder
                rationale.onConfirm = NotesFragmentCallbacks(fragment, 3)
            }

            else -> {
                @Suppress("UNCHECKED_CAST")
                val list = value as List<Nothing>
                LoadingDialogHelper.dismissLoading()
                MoodMarkListPopupView(
                    fragment.requireActivity() as AppCompatActivity,
                    list,
                    Int.MAX_VALUE
                ).showPopupWindow()
            }
        }
    }
}
