/*
 * Declares a list popup on the same MenuListPopupLayoutBinding layout as ListPopupMenu, with a
 * protected no-argument constructor that passes the base class a null owner. onViewCreated wires
 * up dismissal, the divider and a cell adapter with code 1, starting from an empty list.
 */
package com.seldevex.android.base.menus

import app.ui.dispatch.CellViewFactory
import app.ui.dispatch.ViewActionHandler
import razerdp.util.animation.AlphaConfig
import android.view.Gravity
import android.view.View
import android.view.animation.Animation
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.recycler.RecyclerViewHelper
import razerdp.util.animation.AnimationHelper
import com.seldevex.android.base.R
import com.seldevex.android.base.databinding.MenuListPopupLayoutBinding
import com.seldevex.android.base.decorations.DividerItemDecoration
import com.seldevex.libs.adapter.SimpleCellDelegateAdapter
import razerdp.basepopup.BasePopupWindow

class ListPopupMenuWithContext protected constructor(): BasePopupWindow(null as Any?) {
    lateinit var binding: MenuListPopupLayoutBinding
    /**
     * Uses AlphaConfig.OUT unchanged, so the fade keeps that config's own duration rather than the
     * 200 ms that ListPopupMenu sets.
     */
    override fun onCreateDismissAnimation(): Animation {
        val holder = AnimationHelper.asAnimation()
        holder.withAlpha(AlphaConfig.OUT)

        return holder.toDismiss()
    }

    override fun onCreateShowAnimation(): Animation {
        val holder = AnimationHelper.asAnimation()
        holder.withAlpha(AlphaConfig.IN)

        return holder.toShow()
    }

    override fun onViewCreated(contentView: View) {
        binding = MenuListPopupLayoutBinding.bind(contentView)
        // The button and rootLayout both dismiss the popup.
        binding.button.setOnClickListener {
            dismiss()
        }
        binding.rootLayout.setOnClickListener {
            dismiss()
        }
        val recyclerView = binding.recyclerView
        // 设置布局管理器
        recyclerView.addItemDecoration(
            DividerItemDecoration(ContextCompat.getColor(recyclerView.context, R.color.colorList), 0, 0, 1)
        )
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        val cellModel = RecyclerViewHelper.createHelper(recyclerView)

        // Clicks build a ViewActionHandler from this popup and 1, where ListPopupMenu passes 0.
        cellModel.addCellFactory(CellViewFactory(this, 1)) { v, position, item -> ViewActionHandler(this, 1)(v, position, item) }
        val adapter = SimpleCellDelegateAdapter(
            cellModel
        )
        binding.recyclerView.adapter = adapter
        // The adapter starts with an empty data list and no insertion notice.
        adapter.dataList = emptyList()
        throw NullPointerException()
    }


    companion object {
        const val DEFAULT_VALUE = 0
    }

}
