/*
 * Runs one of several view-model actions or inflates one of two layouts, chosen by the integer
 * kind fixed at construction. Each invoke call runs exactly one branch. Kinds 0 and 1 select a
 * title, 2 toggles track editing, and 3 restores defaults. Kinds 4 and 5 inflate a layout and
 * return its binding, and any other kind recomputes whether the edit button shows. Composables
 * pass instances as click handlers, so the kind decides what a tap does.
 */
package app.mood.ui2

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.lihang.ShadowLayout
import com.seldevex.app.mood.R
import com.seldevex.app.mood.databinding.MapFootprintPoint4Binding
import com.seldevex.app.mood.databinding.MapFootprintRoadSignBinding
import kotlinx.coroutines.flow.update

/**
 * The result type is Any? because the action kinds return Unit while kinds 4 and 5 return a view
 * binding.
 */
class FootMarkActionLambda(
    val kind: Int,
    val viewModel: com.seldevex.app.mood.vm.FootMarkViewModel,
) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                viewModel.selectTitle("上午")
                Unit
            }

            1 -> {
                viewModel.selectTitle("下午")
                Unit
            }

            2 -> {
                val vm = viewModel
                // While a TrackPlay state is active, only a toast is shown and no editing state
                // changes.
                if (vm.playState.value is app.mood.flow.TrackPlay) {
                    com.blankj.utilcode.util.ToastUtils.showShort("轨迹回放中...")
                } else {
                    // pendingItems is cleared on every toggle, whichever way editing flips, so
                    // each mode starts with an empty list.
                    vm.editing = !vm.editing
                    vm.pendingItems.clear()
                    // The loading dialog is requested with a delay of 500 before either branch
                    // runs; MapFootMarkEffect calls dismissLoading when InitDataEvent or
                    // EditPoints arrives.
                    app.map2.LoadingDialogHelper.showLoadingDelayed(
                        util.AppContext.getApp(), 500
                    )
                    // Entering edit mode starts the track; leaving it refreshes the icon and
                    // relaunches the update for the current trackId with true.
                    if (vm.editing) {
                        vm.startTrack()
                    } else {
                        vm.updateIcon()
                        vm.launchTrackUpdate(vm.trackId, true)
                    }
                }
                Unit
            }

            3 -> {
                viewModel.restoreDefault()
                Unit
            }

            4 -> {
                // Holds the ID of the first missing child for the error message.
                var id = 2131362081
                val view: View = viewModel.inflater.inflate(R.layout.map_footprint_point4, null, false)
                // Only tvToolTip goes into the binding; the other three children are looked up
                // just to confirm they exist.
                if (ViewBindings.findChildViewById<ShadowLayout>(view, 2131362081) != null) {
                    id = 2131363132
                    if (ViewBindings.findChildViewById<AppCompatImageView>(view, 2131363132) != null) {
                        id = 2131363248
                        val tvToolTip = ViewBindings.findChildViewById<AppCompatTextView>(view, 2131363248)
                        if (tvToolTip != null) {
                            id = 2131363379
                            if (ViewBindings.findChildViewById<AppCompatImageView>(view, 2131363379) != null) {
                                // The root is cast to LinearLayoutCompat, and because it was
                                // inflated with a null parent and attach false, it is not attached
                                // anywhere yet.
                                return MapFootprintPoint4Binding(
                                    view as LinearLayoutCompat,
                                    tvToolTip
                                )
                            }
                        }
                    }
                }
                val resourceName = view.resources.getResourceName(id)
                // This line is reached only when a lookup returned null; getResourceName turns the
                // numeric id into a readable name for the message.
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }

            5 -> {
                // Holds the ID of the first missing child for the error message.
                var id = 2131362081
                val view: View = viewModel.inflater.inflate(R.layout.map_footprint_road_sign, null, false)
                // This follows the same chain as kind 4: the first child is only checked, while
                // both text views are kept for the binding.
                if (ViewBindings.findChildViewById<ShadowLayout>(view, 2131362081) != null) {
                    id = 2131363139
                    val tvToolRoadKm = ViewBindings.findChildViewById<AppCompatTextView>(view, 2131363139)
                    if (tvToolRoadKm != null) {
                        id = 2131363182
                        val tvToolRoadWidth = ViewBindings.findChildViewById<AppCompatTextView>(view, 2131363182)
                        if (tvToolRoadWidth != null) {
                            return MapFootprintRoadSignBinding(
                                view as ConstraintLayout,
                                tvToolRoadKm,
                                tvToolRoadWidth
                            )
                        }
                    }
                }
                val resourceName = view.resources.getResourceName(id)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }

            else -> {
                // showEditBtn becomes true only when the current record has a non-empty trackLine
                // and selectedText is not "全天". For example, a null record, an empty trackLine, or
                // "全天" selected each gives false.
                val t = viewModel.titleState
                t.update {
                    it.copy(
                        showEditBtn = viewModel.currentRecord?.trackLine?.isNotEmpty() == true
                                && it.selectedText != "全天"
                    )
                }
                Unit
            }
        }
    }
}
