/*
 * Shows a UINote in a popup that fades in and out over 200 ms. onViewCreated binds the layout and
 * chains a header adapter and a content adapter in one ConcatAdapter. It then fills them from the
 * note's headers and from its contents that are not actions. A close button dismisses the popup
 * and follows the scroll offset until the list reaches its end. With a null note both adapters
 * stay empty.
 */
package com.seldevex.app.galvedex

import android.graphics.Rect
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.widget.EditText
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import razerdp.util.animation.AlphaConfig
import razerdp.util.animation.AnimationHelper
import cells.CellAdapterModel
import cells.CellFactory
import app.galvedex.cells.TravelNoteHeaderController as NoteHeaderDelegate
import app.galvedex.cells.TravelNoteContentController
import com.google.android.material.button.MaterialButton
import com.seldevex.android.base.utils.OnScrollChangeListener
import com.seldevex.app.galvedex.databinding.PageTravelNotePreviewLayoutBinding
import com.seldevex.app.galvedex.vm.UINote
import com.seldevex.libs.adapter.SimpleCellDelegateAdapter
import razerdp.basepopup.BasePopupWindow
import dimens.dp

class TravelNotePreviewPage(
    fragment: Fragment,
    val note: UINote?
) : BasePopupWindow(fragment) {

    private val concatAdapter = ConcatAdapter()
    private val headerDelegate = NoteHeaderDelegate()
    private val contentDelegate = TravelNoteContentController()
    /**
     * Assigned in onViewCreated, so reading it earlier throws.
     */
    lateinit var mBinding: PageTravelNotePreviewLayoutBinding

    init {
        setContentView(R.layout.page_travel_note_preview_layout)
        setFlag(4096, true)
    }

    override fun onCreateShowAnimation(): Animation {
        return AnimationHelper.asAnimation().apply {
            withAlpha(AlphaConfig.IN.apply { duration = 200L })
        }.toShow()
    }

    override fun onCreateDismissAnimation(): Animation {
        return AnimationHelper.asAnimation().apply {
            withAlpha(AlphaConfig.OUT.apply { duration = 200L })
        }.toDismiss()
    }

    /**
     * Each required child is looked up by id, and a NullPointerException naming the resource is
     * thrown if it is absent.
     */
    override fun onViewCreated(contentView: View) {
        val actionButton = ViewBindings.findChildViewById<MaterialButton>(contentView, 2131362009)
            ?: throw NullPointerException(
                "Missing required view with ID: " + contentView.resources.getResourceName(2131362009)
            )
        val recyclerView = ViewBindings.findChildViewById<RecyclerView>(contentView, 2131362740)
            ?: throw NullPointerException(
                "Missing required view with ID: " + contentView.resources.getResourceName(2131362740)
            )
        mBinding = PageTravelNotePreviewLayoutBinding(contentView as FrameLayout, recyclerView, actionButton)
        actionButton.setOnClickListener {
            dismiss()
        }

        // Adapters are added to the ConcatAdapter in order, so header rows come before content
        // rows. The header adapter registers one cell factory and the content adapter registers
        // two.
        headerDelegate.mHeaderAdapter = SimpleCellDelegateAdapter(CellAdapterModel().apply {
            add(CellFactory(25))
        }).also {
            concatAdapter.addAdapter(it)
        }

        contentDelegate.mContentAdapter = SimpleCellDelegateAdapter(CellAdapterModel().apply {
            add(CellFactory(23))
            add(CellFactory(24))
        }).also {
            concatAdapter.addAdapter(it)
        }

        mBinding.recyclerView.apply {
            layoutManager = object : LinearLayoutManager(context) {
                // A row's request to be scrolled into view is honoured only when its focused child
                // exists and is not an EditText, so focusing a text field does not make the list
                // jump.
                override fun requestChildRectangleOnScreen(
                    parent: RecyclerView,
                    child: View,
                    rect: Rect,
                    immediate: Boolean,
                    focusedChildVisible: Boolean,
                ): Boolean {
                    val group = child as ViewGroup
                    return if (group.focusedChild != null && group.focusedChild !is EditText) {
                        super.requestChildRectangleOnScreen(
                            parent,
                            child,
                            rect,
                            immediate,
                            focusedChildVisible,
                        )
                    } else {
                        false
                    }
                }
            }
            adapter = concatAdapter
            val color = ContextCompat.getColor(context, 2131100889)
            addOnScrollListener(object : OnScrollChangeListener(
                -1,
                -1,
                color,
                dp(70),
            ) {
                // While the list can still scroll down, the button's translation follows the
                // offset directly, so offset 35 moves it 35 px down. Once the end is reached it
                // animates back to 0.
                override fun onOffsetChanged(offset: Int) {
                    val canScrollVertically = canScrollVertically(1)
                    if (!canScrollVertically) {
                        mBinding.actionButton.animate().translationY(0f)
                    } else {
                        mBinding.actionButton.translationY = offset.toFloat()
                    }
                }
            })
        }

        // Each list is assigned and then announced as an insertion from position 0 of its own
        // adapter, so an empty list inserts nothing.
        note?.let {
            val headers = it.headers
            headerDelegate.mHeaderAdapter.apply {
                dataList = headers
                notifyItemRangeInserted(0, headers.size)
            }

            // Contents whose action flag is set are left out: five contents with two actions show
            // three items.
            val contents = it.contents.filter { !it.action }
            contentDelegate.mContentAdapter.apply {
                dataList = contents
                notifyItemRangeInserted(0, contents.size)
            }
        }
    }
}
