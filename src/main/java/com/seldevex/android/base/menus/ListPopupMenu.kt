/*
 * Shows a fragment-owned popup that lists menuList in a RecyclerView with dividers and 200 ms fade
 * animations. The constructor stores the list and sets the layout. onViewCreated binds the views
 * and fills the adapter, and onDismiss drops the callbacks.
 */
package com.seldevex.android.base.menus

import app.ui.dispatch.CellViewFactory
import app.ui.dispatch.MenuDismissListener
import app.ui.dispatch.PopupMenuDismissListener
import app.ui.dispatch.RoundedOutlineProvider
import app.ui.dispatch.ViewActionHandler
import razerdp.util.animation.AlphaConfig
import app.ui.dispatch.MenuItem2
import android.view.Gravity
import android.view.View
import android.view.animation.Animation
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.recycler.RecyclerViewHelper
import razerdp.util.animation.AnimationHelper
import com.seldevex.android.base.R
import com.seldevex.android.base.databinding.MenuListPopupLayoutBinding
import com.seldevex.android.base.decorations.DividerItemDecoration
import com.seldevex.libs.adapter.SimpleCellDelegateAdapter
import razerdp.basepopup.BasePopupWindow

class ListPopupMenu(fragment: Fragment,menuList: List<Any>): BasePopupWindow(fragment) {

    /**
     * Callback that takes a view, a position and an item; onDismiss clears it, so it has to be set
     * again before the popup is shown again.
     */
    var pendingTask: ((View, Int, MenuItem2) -> Boolean)? = null
    lateinit var mBinding: MenuListPopupLayoutBinding
    private val menuItems: List<Any>
    var dismissListener: app.ui.dispatch.MenuItem2? = null
    init {
        // menuItems is assigned before setContentView because BasePopupWindow calls onViewCreated
        // from it, and that method reads menuItems.
        menuItems = menuList
        setContentView(R.layout.menu_list_popup_layout)
    }
    override fun onViewCreated(contentView: View) {
        mBinding = MenuListPopupLayoutBinding.bind(contentView)
        // Returning CONSUMED stops the insets at rootLayout, so neither its default inset handling
        // nor its children see them.
        ViewCompat.setOnApplyWindowInsetsListener(mBinding.rootLayout) {
                v, insets->
            WindowInsetsCompat.CONSUMED
        }

        mBinding.container.outlineProvider = RoundedOutlineProvider(0)

        // Both the button and a tap on rootLayout close the popup.
        mBinding.button.setOnClickListener {
            dismiss()
        }
        mBinding.rootLayout.setOnClickListener {
            dismiss()
        }

        val recyclerView = mBinding.recyclerView
        // 设置布局管理器
        recyclerView.addItemDecoration(
            DividerItemDecoration(ContextCompat.getColor(recyclerView.context, R.color.colorList), 0, 0, 1)
        )
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        val cellModel = RecyclerViewHelper.createHelper(recyclerView)

        // Each click builds a new ViewActionHandler from this popup and 0, then invokes it with
        // the clicked view, position and item.
        cellModel.addCellFactory(CellViewFactory(this, 0)) { v, position, item -> ViewActionHandler(this, 0)(v, position, item) }
        val adapter = SimpleCellDelegateAdapter(
            cellModel
        )
        mBinding.recyclerView.adapter = adapter
        // dataList is set before inserting menuItems.size rows from position 0 is announced; an
        // empty list announces zero rows.
        adapter.dataList = menuItems
        adapter.notifyItemRangeInserted(0,menuItems.size)
        setOnDismissListener(MenuDismissListener(this))
    }

    /**
     * Clearing both callbacks on dismissal releases whatever they capture.
     */
    override fun onDismiss() {
        super.onDismiss()
        dismissListener = null
        pendingTask = null
    }



    /**
     * AlphaConfig.IN is a shared static config, so its duration is set to 200 ms only while this
     * animation is built and is then restored; the built animation keeps 200 ms.
     */
    override fun onCreateShowAnimation(): Animation {
        val holder = AnimationHelper.asAnimation()
        val spec = AlphaConfig.IN
        val previousDuration = spec.duration
        spec.duration = 200L
        holder.withAlpha(spec)

        val animation = holder.toShow()
        spec.duration = previousDuration
        return animation
    }

    /**
     * Applies the same temporary 200 ms override as the show animation, here to the shared
     * AlphaConfig.OUT.
     */
    override fun onCreateDismissAnimation(): Animation {
        val holder = AnimationHelper.asAnimation()
        val spec = AlphaConfig.OUT
        val previousDuration = spec.duration
        spec.duration = 200L
        holder.withAlpha(spec)

        val animation = holder.toDismiss()
        spec.duration = previousDuration
        return animation
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

}
