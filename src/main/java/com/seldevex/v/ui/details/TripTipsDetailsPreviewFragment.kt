/*
 * Builds a trip tips preview screen whose list is filled by a delegate adapter from the view
 * model's items for the trip id argument. The bottom app bar pops the back stack or navigates to
 * the edit screen with the current arguments, and its inset listener pads the bar and the list.
 * When the view is destroyed, map views inside the list's map containers are torn down.
 * createTipView builds a coloured tip view, which buildGuideConfig wraps into a guide builder
 * aimed at a target view id.
 */
package com.seldevex.v.ui.details

import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.children
import androidx.core.view.updatePaddingRelative
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBindings
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.WindowManager
import android.view.animation.ScaleAnimation
import android.widget.LinearLayout
import guide.GuideBuilder
import cells.CellAdapterModel
import app.ui.dispatch.CellViewFactory
import com.sylavia.map.sdk.AppMapView
import com.seldevex.android.base.AppFragment
import com.seldevex.android.base.views.MapContainer
import com.seldevex.android.base.views.TriangleView
import com.seldevex.libs.adapter.SimpleCellDelegateAdapter
import com.seldevex.v.R
import com.seldevex.v.databinding.FragmentTriptipsDetailsPreviewLayoutBinding
import com.seldevex.v.ui.details.vm.TriptipsPreviewViewModel
import dimens.dp
import factories.BlurShadowPaint
import fragmentargs.observeFragmentLongArg
import fragmentargs.observeFragmentStringArg
import guide.GuideConfig
import guide.GuideMargin
import guide.GuideStyles
import app.map2.LoadingDialogHelper
import app.callbacks.PreviewCellFactory
import app.callbacks.TipsDetailsCallback
import app.entity.TaskDispatcher

class TripTipsDetailsPreviewFragment : AppFragment<FragmentTriptipsDetailsPreviewLayoutBinding>(0) {
    /**
     * Held as a Lazy field, so callers read viewModel.value, which creates the view model on first
     * access.
     */
    @JvmField val viewModel: Lazy<TriptipsPreviewViewModel> = viewModels()

    /**
     * Read from the fragment arguments under "tripsId", but handed to the edit screen under the
     * "travelId" key.
     */
    private val tripsId = observeFragmentLongArg("tripsId")

    val name = observeFragmentStringArg("name")

    override fun createBinding(): FragmentTriptipsDetailsPreviewLayoutBinding {
        return FragmentTriptipsDetailsPreviewLayoutBinding.inflate(layoutInflater)
    }

    var adapter: SimpleCellDelegateAdapter? = null

    override fun initData(binding: FragmentTriptipsDetailsPreviewLayoutBinding, savedInstanceState: Bundle?) {
        // The two PreviewCellFactory registrations differ only in their second argument, 0 and 1,
        // and each receives this fragment.
        adapter = SimpleCellDelegateAdapter(CellAdapterModel().apply {
            register(CellViewFactory(28))
            register(PreviewCellFactory(this@TripTipsDetailsPreviewFragment, 0))
            register(PreviewCellFactory(this@TripTipsDetailsPreviewFragment, 1))
        }).apply {
            requireBinding().adapterLayout.setAdapter(this)
        }
        binding.bottomAppBar.run {
            setNavigationOnClickListener {
                parentFragmentManager.popBackStack()
            }
            // Returns true only for the close and edit ids, marking the click as handled; any
            // other item returns false.
            setOnMenuItemClickListener {
                when (it.itemId) {
                    R.id.triptips_menu_close -> {
                        parentFragmentManager.popBackStack()
                        true
                    }

                    R.id.triptips_menu_edit -> {
                        // The bundle takes the argument values as they are at click time.
                        findNavController().navigate(R.id.createOrEditTripTipsFragment, bundleOf("travelId" to tripsId.value, "name" to name.value))
                        true
                    }

                    else -> false
                }
            }
            requireActivity().enableEdgeToEdge(
                navigationBarStyle = SystemBarStyle.auto(Color.WHITE, Color.WHITE)
            )
            // The listener is on the bottom app bar: the bar takes start, end and top padding from
            // the system bar insets, and its bottom padding is left unchanged.
            ViewCompat.setOnApplyWindowInsetsListener(this) { v, insets ->
                val spacing = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                v.updatePaddingRelative(
                    start = spacing.left,
                    end = spacing.right,
                    top = spacing.top
                )
                val bottom = insets.getInsets(WindowInsetsCompat.Type.ime())
                val ime = bottom.bottom
                // The list's bottom padding equals the keyboard height, so it falls back to 0 when
                // the keyboard is hidden.
                binding.adapterLayout.updatePaddingRelative(bottom = ime)
                // Returning CONSUMED keeps these insets from being dispatched on to the bar's
                // child views.
                WindowInsetsCompat.CONSUMED
            }
        }
    }

    override fun onLazyLoad() {
        // The loading popup appears only if loading is still running after 500 ms.
        LoadingDialogHelper.showFragmentLoadingDelayed(this, 500L)

        // Observing with viewLifecycleOwner stops list updates once the view is destroyed. The
        // callback fills the list and hides the loading popup.
        viewModel.value.initItems(tripsId.value).observe(viewLifecycleOwner) {
            TipsDetailsCallback(this, 0)(it)
        }

        // Runs the guide callback registered under the map view guide key
        TaskDispatcher("key_map_view_guide").apply {
            first = { }
        }.checkFirstRun()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Only direct children of the list are checked, and the safe call skips a container that
        // has no map view with that id.
        requireBinding().adapterLayout.children.forEach { child ->
            if (child is MapContainer) {
                child.findViewById<AppMapView>(R.id.point_map_view)?.apply {
                    destroyMap()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requireActivity().run {
            // Adjust-pan is set on the host activity's window, so it affects the whole activity,
            // not just this fragment's view.
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        }
    }

    fun createTipView(color: Int, title: String, msg: String): ConstraintLayout {
        // The view is inflated with no parent, and four children are then required in a fixed
        // order.
        val view = layoutInflater.inflate(2131559314, null, false)
        // id always holds the last id looked up, so when a lookup returns null the exception below
        // names that missing child.
        var id = 2131361935
        val pointView = ViewBindings.findChildViewById<TriangleView>(view, id)
        if (pointView != null) {
            id = 2131362609
            val actionsView = ViewBindings.findChildViewById<LinearLayout>(view, id)
            if (actionsView != null) {
                id = 2131363163
                val contentView = ViewBindings.findChildViewById<AppCompatTextView>(view, id)
                if (contentView != null) {
                    id = 2131363285
                    val titleView = ViewBindings.findChildViewById<AppCompatTextView>(view, id)
                    if (titleView != null) {
                        val root = view as ConstraintLayout
                        // One colour tints both the actions background and the triangle pointer.
                        actionsView.backgroundTintList = ColorStateList.valueOf(color)
                        pointView.setBgColor(color)
                        titleView.text = title
                        contentView.text = msg
                        return root
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    companion object {
        // Builds the guide for the view with the given id, showing the given tip view
        @JvmStatic
        fun buildGuideConfig(targetId: Int, tipView: ConstraintLayout): GuideBuilder {
            val enterAnim: ScaleAnimation = guideTipAnimation()
            // The builder's config is cast to GuideConfig and filled in place, so the returned
            // builder carries all of these settings.
            val builder = GuideBuilder(2)
            (builder.config as GuideConfig).apply {
                targetview = targetId
                this.tipView = tipView
                marginShadow =
                    BlurShadowPaint(16f.dp, 16f.dp, 6f)
                circleOffsetx = 4f.dp
                circleOffsety = 4f.dp
                // Padding is 0 and 0 for the first two sides, then 5 dp and 6 dp for the last two.
                padding = GuideMargin(0.dp, 0, 5.dp, 6.dp)
                this.enterAnim = enterAnim
                val styles = listOf(
                    GuideStyles.PLACEMENT,
                    GuideStyles.ALIGNMENT
                )
                // Clearing before adding leaves exactly PLACEMENT followed by ALIGNMENT, whatever
                // styles the config started with.
                guideLists.clear()
                guideLists.addAll(styles)
            }
            return builder
        }
    }
}
