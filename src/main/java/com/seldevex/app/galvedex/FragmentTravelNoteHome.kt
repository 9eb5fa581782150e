/*
 * Lists the current user's travel notes in a pull-to-refresh RecyclerView. onLazyLoad builds the
 * cell model and noteAdapter, and wires both the TravelNoteEvent refresh and the refresh gesture
 * to loadGalveDex before loading once. Each call to loadGalveDex swaps in a fresh LiveData for the
 * user's uid and detaches the previous one. Every emission fills the adapter either with the notes
 * or with a single placeholder view when there are none. Item clicks pass the entity to the view
 * model's cachedTravelNote.
 */
package com.seldevex.app.galvedex

import cells.CellFactory
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import com.seldevex.android.base.AppFragment
import com.seldevex.app.galvedex.databinding.FragmentTravelNoteHomeLayoutBinding
import com.seldevex.app.galvedex.databinding.ItemListTravelNoteViewBinding
import com.seldevex.app.galvedex.event.TravelNoteEvent
import com.seldevex.app.galvedex.vm.TravelNoteViewModel
import com.seldevex.datasource.UserSession
import com.seldevex.datasource.local.entities.TravelNoteEntity
import com.seldevex.libs.adapter.CellView
import com.seldevex.libs.adapter.SimpleCellDelegateAdapter
import insets.WindowInsetsHelper
import app.recycler.RecyclerViewHelper
import com.blankj.utilcode.util.TimeUtils
import app.mood.ui.LongClickHandler
import app.ui.cell.TravelNoteRowClickListener

class FragmentTravelNoteHome : AppFragment<FragmentTravelNoteHomeLayoutBinding>(0) {
    /** Icons of the note menu's export and delete entries. */
    val exportIconLazy: Lazy<Int> = lazy(LazyThreadSafetyMode.NONE) { android.R.drawable.ic_menu_share }
    val deleteIconLazy: Lazy<Int> = lazy(LazyThreadSafetyMode.NONE) { android.R.drawable.ic_menu_delete }


    val viewModel by viewModels<TravelNoteViewModel>()

    private val emptyView by lazy(LazyThreadSafetyMode.NONE) {
        TravelNotePlaceHolderView(
            requireContext()
        )
    }

    private val loadingView by lazy(LazyThreadSafetyMode.NONE) {
        LoadingPlaceHolderView(
            requireContext()
        )
    }

    /**
     * Row holder for one TravelNoteEntity, showing its title and creation time.
     */
    class TravelNoteCellView(view: View) : CellView<TravelNoteEntity>(view) {

        val binding =
            ItemListTravelNoteViewBinding.bind(view)

        init {
            // A tap opens the note's preview, a long press reports the note to the list's listener.
            itemView.setOnClickListener(TravelNoteRowClickListener(this))
            itemView.setOnLongClickListener(LongClickHandler(this, 2))
        }

        override fun bindItem(
            viewType: Int,
            entity: TravelNoteEntity
        ) {
            with(binding) {
                tvTitle.text = entity.title
                // createTime is read as epoch milliseconds and shown as year-month-day
                // hours:minutes:seconds.
                tvCreateTime.text = TimeUtils.millis2String(
                    entity.createTime,
                    TimeUtils.getSafeDateFormat("yyyy-MM-dd HH:mm:ss")
                )
            }
        }
    }

    override fun onLazyLoad() {
        // A refresh event reloads the list the same way a pull-to-refresh does.
        TravelNoteEvent(
            requireContext(),
            this,
        ).refreshAdapter = {
            loadGalveDex()
        }

        val recyclerView = binding.recyclerView
        val model = RecyclerViewHelper.createCellModel(recyclerView)
        val onItemClick: (TravelNoteEntity) -> Unit = { entity ->
            viewModel.cachedTravelNote(entity)
        }
        model.register(CellFactory(16)) { _, _, entity ->
            onItemClick(entity as TravelNoteEntity)
        }
        // noteAdapter is lateinit and is first set here. Calling loadGalveDex before onLazyLoad
        // throws UninitializedPropertyAccessException.
        noteAdapter = SimpleCellDelegateAdapter(model)
        recyclerView.adapter = noteAdapter

        binding.refreshLayout.apply {
            // The spinner starts on and is turned off by the first emission of the source that
            // loadGalveDex observes.
            isRefreshing = true
            setOnRefreshListener {
                loadGalveDex()
            }
        }
        loadGalveDex()
    }

    override fun initView(binding: FragmentTravelNoteHomeLayoutBinding) {
        WindowInsetsHelper.doOnApplyInsets(binding.root) { top ->
            binding.recyclerView.setPadding(0, top, 0, 0)
        }
    }

    override fun createBinding(): FragmentTravelNoteHomeLayoutBinding {
        return FragmentTravelNoteHomeLayoutBinding.inflate(
            layoutInflater
        )
    }

    lateinit var noteAdapter: SimpleCellDelegateAdapter

    /**
     * Holds the source currently observed so the next load can detach from it.
     */
    private var noteSource: LiveData<*>? = null

    fun loadGalveDex() {
        // Removing the old source's observers first keeps an earlier load from writing stale
        // results into the adapter.
        noteSource?.removeObservers(viewLifecycleOwner)
        val source = app.galvedex.TravelNoteListFlow(
            UserSession.getUid()
        )
        noteSource = source
        source.observe(viewLifecycleOwner) { notes ->
            binding.refreshLayout.isRefreshing = false
            // A null or empty result becomes a one-item list holding the placeholder view, which
            // is then the adapter's only row.
            noteAdapter.dataList = if (notes.isNullOrEmpty()) {
                listOf(emptyView)
            } else {
                notes
            }
            // The whole list is replaced, so every row is rebound.
            noteAdapter.notifyDataSetChanged()
        }
    }

}
