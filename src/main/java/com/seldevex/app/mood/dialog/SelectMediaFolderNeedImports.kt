/*
 * A bottom popup that lists media folders so the user can pick one to import, built on a host
 * fragment. The init block inflates the binding, sets it as content, sizes the popup to the screen
 * width and lets it overlay the status and navigation bars. When the view is created, the root's
 * margins follow the window insets. A single selection holder is shared by the list cells and the
 * import button's listener. Folder data from a LiveData is pushed into the adapter through a
 * dispatcher, observed on the host fragment's view lifecycle. Dismissing clears the result
 * callback.
 */
package com.seldevex.app.mood.dialog

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.liveData
import androidx.recyclerview.widget.LinearLayoutManager
import razerdp.util.animation.TranslationConfig
import cells.CellAdapterModel
import app.collectors.MediaFolderImportClickListener
import util.AppContext
import androidx.lifecycle.Observer
import app.nearby.SelectionItemType
import app.mood.flow._media_folder_live_suspend
import app.recycler.RecyclerViewHelper
import app.ui.actions.LambdaDispatcher
import razerdp.util.animation.AnimationHelper
import com.seldevex.android.base.SelectionHand
import com.seldevex.app.mood.databinding.MoodSelectMediaFolderNeedImportsViewBinding
import com.seldevex.app.mood.vm.MediaFolderViewModel
import com.seldevex.libs.adapter.SimpleCellDelegateAdapter
import razerdp.basepopup.BasePopupWindow

class SelectMediaFolderNeedImports(fragment: Fragment, noteViewModel: MediaFolderViewModel): BasePopupWindow(fragment) {

    /**
     * This is cleared on dismiss, so a caller has to set it again each time before showing the
     * popup.
     */
    var resultCallback: (() -> Unit)? = null

    val hostFragment: Fragment = fragment

    val mediaViewModel: MediaFolderViewModel = noteViewModel

    lateinit var viewBinding: MoodSelectMediaFolderNeedImportsViewBinding

    override fun onCreateDismissAnimation(): Animation {
        val holder = AnimationHelper.asAnimation()
        holder.withTranslation(TranslationConfig.TO_BOTTOM)
        return holder.toDismiss()
    }

    override fun onCreateShowAnimation(): Animation {
        val holder = AnimationHelper.asAnimation()
        holder.withTranslation(TranslationConfig.FROM_BOTTOM)
        return holder.toShow()
    }

    init {
        // The binding is created here, before onViewCreated runs, so the lateinit field is already
        // set when that method reads it.
        val binding = MoodSelectMediaFolderNeedImportsViewBinding.inflate(LayoutInflater.from(context))
        viewBinding = binding
        setContentView(binding.root)

        setPopupGravity(Gravity.BOTTOM) //设置弹出位置为底部

        // 设置弹出尺寸
        run {
            val width = AppContext.getScreenWidth()
            setWidth(width)

            // The height changes only when the reported navigation height is nonzero. At zero, the
            // popup keeps the height the base class gives it.
            val navHeight = AppContext.getNavHeight()
            if (navHeight != 0) {
                setHeight(navHeight)
            }

            // 调整弹窗标志位
            setOverlayNavigationBar(true)
            setOverlayNavigationBarMode(536870912)
            setOverlayStatusbar(true)
            setOverlayStatusbarMode(268435456)
        }
    }

    override fun onViewCreated(contentView: View) {
        // The list cells and the import button's listener receive this same holder, so the row
        // picked in the list is the one the button acts on.
        val choice = SelectionHand<Any?>()
        // 禁用默认选中
        choice.selectPosition = -1
        val binding = viewBinding
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { _, windowInsets ->
            val safe = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
            val cutout = windowInsets.displayCutout

            val bottomDockLayoutParams =
                viewBinding.root.layoutParams as ViewGroup.MarginLayoutParams

            // Each margin uses the cutout's safe inset when a cutout is reported. Without one, it
            // falls back to the system bar inset on that side.
            // The bottom margin, though, never falls below the system bar inset.
            bottomDockLayoutParams.topMargin = cutout?.safeInsetTop ?: safe.top
            bottomDockLayoutParams.leftMargin = cutout?.safeInsetLeft ?: safe.left
            bottomDockLayoutParams.rightMargin = cutout?.safeInsetRight ?: safe.right
            // Worked example: with no cutout and a 48 px bar, the margin is 48. With a 60 px
            // cutout bottom and a 48 px bar, it is 60.
            bottomDockLayoutParams.bottomMargin = maxOf(cutout?.safeInsetBottom ?: 0, safe.bottom + 0)
            viewBinding.root.layoutParams = bottomDockLayoutParams

            // The insets are returned without being consumed, so child views still receive them.
            return@setOnApplyWindowInsetsListener windowInsets
        }
        binding.actionButton.setOnClickListener(MediaFolderImportClickListener(choice, this))

        val cellAdapter: SimpleCellDelegateAdapter
        with(binding.recyclerView) {
            layoutManager = LinearLayoutManager(context)
            val cellModel: CellAdapterModel = RecyclerViewHelper.createHelper(this)
            cellModel.addCellType(SelectionItemType(this@SelectMediaFolderNeedImports, choice, 1))
            cellAdapter = SimpleCellDelegateAdapter(cellModel)
            adapter = cellAdapter
        }
        // The builder starts its block only once the LiveData has an active observer, which
        // happens when the host fragment's view is at least started.
        val folderData = liveData<List<com.seldevex.android.base.media.MediaFolder>?> { _media_folder_live_suspend() }
        // This needs the host fragment to have a view at this point, because viewLifecycleOwner
        // throws otherwise. Updates stop when that view is destroyed, even if the popup is still
        // showing.
        folderData.observe(hostFragment.viewLifecycleOwner, Observer(
            LambdaDispatcher(this, cellAdapter, 15)::invoke))
    }

    override fun onDismiss() {
        super.onDismiss()
        // Clearing the callback means the dismissed popup no longer holds on to whatever the
        // caller captured in it.
        resultCallback = null
    }

    companion object {
        const val defaultFlag = 0

    }
}
