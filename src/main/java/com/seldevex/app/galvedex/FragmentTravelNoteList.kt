/*
 * Lists travel notes in a RecyclerView under a toolbar whose background color changes as the list
 * scrolls. initView builds the adapter once, from a RecyclerViewHelper that pairs a CellFactory
 * with a binder holding a two-entry popup menu. onResume then asks TravelNoteViewModel for a fresh
 * LiveData for the UserSession uid and feeds its updates to TravelNoteListHandler.
 * TravelNoteCellView renders one TravelNoteEntity per row and wires that row's click and
 * long-click handlers.
 */
package com.seldevex.app.galvedex

import app.map.menu.NoteListLongClick
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.viewbinding.ViewBinding
import app.mood.ui.LongClickHandler
import app.report.Holder
import com.seldevex.android.base.AppFragment
import com.seldevex.android.base.utils.OnScrollChangeListener
import com.seldevex.android.base.views.BounceEdgeEffectFactory
import com.seldevex.app.export.ExportViewModel
import com.seldevex.app.galvedex.databinding.FragmentTravelNoteListLayoutBinding
import com.seldevex.app.galvedex.databinding.ItemListTravelNoteViewBinding
import com.seldevex.app.galvedex.vm.TravelNoteViewModel
import com.seldevex.datasource.UserSession
import com.seldevex.datasource.local.entities.TravelNoteEntity
import com.seldevex.libs.adapter.CellView
import com.seldevex.libs.adapter.SimpleCellDelegateAdapter
import dimens.Dimens as Extensions
import cells.CellFactory
import app.ui.cell.TravelNoteRowClickListener
import app.popup2.TravelNoteListHandler
import app.base.livedata.LiveDataObserverWrapper
import app.ui.dispatch.MenuItem2
import app.recycler.RecyclerViewHelper
import app.textlayout.DateUtils2

class FragmentTravelNoteList : AppFragment<FragmentTravelNoteListLayoutBinding>() {
    /**
     * Assigned in initView; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var adapter: SimpleCellDelegateAdapter

    val viewModel: TravelNoteViewModel by viewModels()

    private val exportViewModel: ExportViewModel by viewModels()

    // The list source observed last; each resume reloads the list from a new one.
    private var noteSource: LiveData<*>? = null

    override fun createBinding(): ViewBinding {
        return FragmentTravelNoteListLayoutBinding.inflate(layoutInflater, null, false)
    }

    override fun initView(binding: FragmentTravelNoteListLayoutBinding) {
        binding as FragmentTravelNoteListLayoutBinding

        binding.toolbar.setNavigationOnClickListener { requireActivity().finish() }

        // Despite its name, count holds the cdt_fg color value, which is the starting color given
        // to the scroll listener below.
        val count = ContextCompat.getColor(requireContext(), R.color.cdt_fg)
        // Two entries, the first tinted cdt_fg and the second cdt_bg, handed to NoteListLongClick
        // inside the binder below.
        val popupMenus = arrayListOf(
            MenuItem2(
                "生成Markdown", ContextCompat.getColor(requireContext(), R.color.cdt_fg)
            ),
            MenuItem2(
                "删除", ContextCompat.getColor(requireContext(), R.color.cdt_bg)
            )
        )
        val helper = RecyclerViewHelper.createHelper(binding.recyclerView)
        val routeBinder = Holder(
            NoteListLongClick(this, popupMenus), 29
        )
        // Registration happens before the adapter is built from this helper.
        helper.register(
            CellFactory(this, 17),
            routeBinder
        )
        adapter = SimpleCellDelegateAdapter(helper)

        val recyclerView = binding.recyclerView
        recyclerView.adapter = adapter

        // 70dp converted to pixels: the scroll offset passed to the listener alongside the
        // starting color.
        val maxOffset = Extensions.dpToPx(70)
        // Tints the toolbar background as the list scrolls
        recyclerView.addOnScrollListener(object :
            OnScrollChangeListener(-1, -1, count, maxOffset) {
            override fun onColorChanged(position: Int, color: Int, offset: Int) {
                binding.toolbar.setBackgroundColor(color)
            }
        })
        recyclerView.edgeEffectFactory = BounceEdgeEffectFactory()
    }


    override fun onResume() {
        super.onResume()
        // The previous source stays bound to viewLifecycleOwner, so without removing it every
        // resume would add another observer and the handler would keep receiving updates from old
        // sources.
        noteSource?.removeObservers(viewLifecycleOwner)
        // The !! throws NullPointerException when UserSession has no uid, so this screen needs one
        // to be set.
        val source = viewModel.galveDex(UserSession.getUid()!!)
        noteSource = source
        source.observe(
            viewLifecycleOwner, LiveDataObserverWrapper(TravelNoteListHandler(this), 24)
        )
    }

    class TravelNoteCellView(view: View) : CellView<TravelNoteEntity>(view) {

        val binding: ItemListTravelNoteViewBinding =
            ItemListTravelNoteViewBinding.bind(view)

        override fun bindItem(
            position: Int,
            entity: TravelNoteEntity
        ) {
            binding.run {
                tvTitle.text = entity.title
                // createTime is shown as year-month-day followed by 24-hour time with seconds.
                tvCreateTime.text = DateUtils2.format(
                    entity.createTime,
                    DateUtils2.getFormat("yyyy-MM-dd HH:mm:ss")
                )
            }
        }

        init {
            // Set once per view holder rather than in bindItem, so recycled rows never stack
            // listeners. Both handlers receive this cell view, not the bound entity.
            itemView.setOnClickListener(TravelNoteRowClickListener(this))
            itemView.setOnLongClickListener(LongClickHandler(this, 3))
        }
    }
}
