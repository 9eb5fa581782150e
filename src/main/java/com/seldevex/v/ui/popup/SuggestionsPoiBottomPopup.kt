/*
 * Shows a bottom popup that lists the given items in a recycler view and exposes onPoiSelected,
 * which forwards a picked item to poiListener. The binding is created lazily from contentView, and
 * onViewCreated fills the list once from the items passed at construction and registers a cell
 * factory with a click listener. The back key and the close button both dismiss it, and
 * dismissCallback, if set, runs after the dismissal.
 */
package com.seldevex.v.ui.popup

import android.graphics.Color
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.animation.Animation
import razerdp.util.animation.AlphaConfig
import razerdp.util.animation.ScaleConfig
import com.seldevex.android.base.decorations.SpacesItemDecoration
import com.seldevex.libs.adapter.SimpleCellDelegateAdapter
import com.seldevex.v.R
import com.seldevex.v.databinding.PopupSuggestionsPoiLayoutBinding
import app.ui.actions.LambdaDispatcher
import razerdp.util.animation.AnimationHelper
import razerdp.basepopup.BasePopupWindow
import app.recycler.RecyclerViewHelper
import app.ui.dispatch.CellViewFactory

class SuggestionsPoiBottomPopup(
    context: Context,
    private val items: List<Any>,
    private val poiListener: LambdaDispatcher
) : BasePopupWindow(context) {

    // Must exist before setContentView, which already calls onViewCreated
    private val binding by lazy { PopupSuggestionsPoiLayoutBinding.bind(contentView) }

    init {
        setContentView(R.layout.popup_suggestions_poi_layout)
        setPopupGravity(Gravity.BOTTOM)
        setBackgroundColor(Color.TRANSPARENT)
        // Lets the back key close the popup, the same as the close button.
        setBackPressEnable(true)
    }

    override fun onCreateShowAnimation(): Animation? {
        val holder = AnimationHelper.asAnimation()
        holder.withAlpha(AlphaConfig.IN)
        return holder.toShow()
    }

    override fun onCreateDismissAnimation(): Animation? {
        val holder = AnimationHelper.asAnimation()
        holder.withScale(ScaleConfig.OUT)
        holder.withAlpha(AlphaConfig.OUT)
        return holder.toDismiss()
    }

    override fun onViewCreated(contentView: View) {
        binding.closeButton.setOnClickListener {
            dismiss()
        }
        val recyclerView = binding.recyclerView
        recyclerView.addItemDecoration(SpacesItemDecoration(0, 10))
        val onItemClick: (Any) -> Unit = { entity ->
            poiListener(entity)
            dismiss()
        }
        val helper = RecyclerViewHelper.createHelper(recyclerView)
        helper.register(CellViewFactory(4), app.dispatch2.CellClickListener(app.ui.callbacks.ViewActionHandler(this, 14)))
        // dataList is assigned before the insert is announced, so the adapter reports exactly
        // items.size new rows starting at position 0.
        val adapter = SimpleCellDelegateAdapter(helper).apply {
            dataList = this@SuggestionsPoiBottomPopup.items
            notifyItemRangeInserted(0, this@SuggestionsPoiBottomPopup.items.size)
        }
        recyclerView.adapter = adapter

    }

    /**
     * Runs after the base dismissal handling and is then cleared, so each assignment fires at most
     * once and must be set again before the next show.
     */
    var dismissCallback: (() -> Unit)? = null

    /** Hands a picked place on to the caller's listener. */
    val onPoiSelected: (Any?) -> Unit get() = { poiListener(it) }

    override fun onDismiss() {
        super.onDismiss()
        dismissCallback?.invoke()
        dismissCallback = null
    }
}
