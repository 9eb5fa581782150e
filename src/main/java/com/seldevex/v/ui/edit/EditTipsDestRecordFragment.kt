package com.seldevex.v.ui.edit

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.core.view.children
import androidx.lifecycle.lifecycleScope
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import androidx.viewbinding.ViewBinding
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.viewModels
import androidx.lifecycle.liveData
import app.data.room.DaoCallable
import app.edit.submitDestRecord
import app.travel.schedule.ScheduleDestinationFlow
import app.ui2.SuccessResult
import com.seldevex.v.ui.details.vm.TravelScheduleViewModel
import app.data.room.TodoAdapters
import app.data.room.TransactionCallable
import app.ui.cell.DestRecordDeleteClickListener
import app.ui.cell.DestRecordSheetHeight
import app.ui.edit.ActionHandler
import app.ui.edit.EditTipsClickHandler
import app.ui.edit.TipsCellType
import app.ui.edit.TipsContentWatcher
import app.ui.edit.TodoListLoader
import cells.CellAdapterModel
import com.seldevex.android.base.AppFragment
import com.seldevex.app.todo.TodoAppDatabase
import com.seldevex.app.todo.TodoEntity
import com.seldevex.libs.adapter.CellView
import com.seldevex.libs.adapter.SimpleCellDelegateAdapter
import com.seldevex.map.core.LocationPoint
import com.seldevex.v.R
import com.seldevex.v.databinding.FragmentEditTravelDestLayoutBinding
import com.seldevex.v.ui.details.ScheduleDestination
import fragmentargs.observeFragmentArg
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import listener.ItemClickListener
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * Edits one destination record of a trip guide: its name, address and price, its day, its place on
 * the map, and the to-do items linked to it, which are kept in the to-do database under [linkId].
 */
class EditTipsDestRecordFragment : AppFragment<FragmentEditTravelDestLayoutBinding>(0) {

    /** The days the record is on; the day cells show these as selected. */
    val days = ArrayList<Int>()

    /** The record's id, from the "id" argument. */
    val destId: Lazy<Long> = observeFragmentArg("id")

    /** The to-do items of this record are stored under the record's id. */
    val linkId: Long
        get() = (destId.value as Number).toLong()

    /** The tallest the bottom sheet may grow. */
    val lazyDecoration: Lazy<Int> = lazy { DestRecordSheetHeight(this).invoke() as Int }

    /** The to-do database's DAO; null while the database has not been created. */
    val travelDb: Lazy<TodoAdapters?> = lazy { TodoAppDatabase.instance?.todoDao() }

    /** The same DAO, as handed to the to-do cells and writes. */
    val lazyConfig: Lazy<TodoAdapters?> = lazy { TodoAppDatabase.instance?.todoDao() }

    /** The to-do items of the record. */
    val adapter: SimpleCellDelegateAdapter by lazy {
        val model = CellAdapterModel()
        val clickHandler = EditTipsClickHandler(0, this)
        model.register(TipsCellType(this, 0), ItemClickListener { view, position, item -> clickHandler(view, position, item) })
        SimpleCellDelegateAdapter(model)
    }

    /** The record's place; the map marker and centre follow it. */
    var locationPoint = LocationPoint()

    /** The record being edited, once loaded. */
    var scheduleDestination: ScheduleDestination? = null

    override fun createBinding(): ViewBinding =
        FragmentEditTravelDestLayoutBinding.bind(layoutInflater.inflate(R.layout.fragment_edit_travel_dest_layout, null, false))

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.form.btnSubmit.isEnabled = isFormComplete()
        // Opens on the day stored for the record, with its to-do items.
        setupTodoList(true)
        // The record of the "id" argument fills the form (ActionHandler kind 26); its name first, so the form is complete.
        val showRecord = app.ui.actions.ActionHandler(this, 26)
        liveData { ScheduleDestinationFlow(scheduleViewModel, linkId) }.observe(viewLifecycleOwner) { result ->
            (result as? SuccessResult)?.let { binding.editLayout.etName.setText(it.item.name) }
            showRecord(result)
        }
        binding.editLayout.etName.doAfterTextChanged { binding.form.btnSubmit.isEnabled = isFormComplete() }
        // The save keeps the name typed and the day chosen (submitDestRecord), then leaves.
        binding.form.btnSubmit.setOnClickListener {
            scheduleDestination?.address = binding.editLayout.etName.text.toString()
            binding.editLayout.etName.clearFocus()
            lifecycleScope.launch { submitDestRecord(this@EditTipsDestRecordFragment, null) }
        }
    }

    /** Reads the record being edited. */
    private val scheduleViewModel: TravelScheduleViewModel by viewModels()

    /** The form can be saved once it has a name and an address. */
    fun isFormComplete(): Boolean =
        !binding.editLayout.etName.text.isNullOrEmpty() && !binding.form.tvAddress.text.isNullOrEmpty()

    /** Leaves the editor. */
    fun close() {
        navigateBack()
    }

    /**
     * Loads the record's to-do items into [adapter]; with [resetDays] the day list is first reset to
     * the day stored for the record.
     */
    fun setupTodoList(resetDays: Boolean) {
        lifecycleScope.launch {
            val todos = loadTodos() ?: return@launch
            ActionHandler(resetDays, this@EditTipsDestRecordFragment, adapter, 0).invoke(todos)
        }
    }

    /** Fills the sheet's to-do list before the sheet is expanded. */
    suspend fun prepareSheetContent() = coroutineScope {
        TodoListLoader(this@EditTipsDestRecordFragment).invoke(this)
    }

    private suspend fun loadTodos(): List<TodoEntity>? {
        val dao = travelDb.value ?: return null
        val query = RoomSQLiteQuery.acquire("SELECT * FROM t_todo WHERE t_link_id =?", 1)
        query.bindLong(1, linkId)
        val signal = androidx.room.util.createCancellationSignal()
        @Suppress("UNCHECKED_CAST")
        return CoroutinesRoom.execute(dao.database, false, signal, DaoCallable(dao, query, 0)) as List<TodoEntity>?
    }

    /** Stores a new empty to-do item for the record and appends it to the list. */
    suspend fun addTodoItem() {
        val dao = lazyConfig.value ?: return
        val entity = TodoEntity(linkId = linkId)
        val id = CoroutinesRoom.execute(dao.database, true, TransactionCallable(dao, entity, 0))
        entity.id = (id as Number).toLong()
        adapter.items.add(entity)
        adapter.notifyItemInserted(adapter.items.size - 1)
    }

    /**
     * One to-do item: its text is written back on every edit, its delete button removes it, and its
     * time view is handed to the list's click handler.
     */
    inner class ItemCellView(view: View, val dao: TodoAdapters?) : CellView<TodoEntity>(view) {
        private val contentInput: EditText? =
            view as? EditText ?: (view as? ViewGroup)?.children?.filterIsInstance<EditText>()?.firstOrNull()

        init {
            contentInput?.addTextChangedListener(TipsContentWatcher(this, this@EditTipsDestRecordFragment, dao))
            view.findViewById<View?>(R.id.delete)?.setOnClickListener(DestRecordDeleteClickListener(this))
            setClickListeners(view.findViewById(R.id.tv_choose_todo_time))
        }

        fun itemPosition(): Int = bindingAdapterPosition

        override fun bindItem(position: Int, item: TodoEntity) {
            contentInput?.let {
                if (it.text?.toString() != item.content) it.setText(item.content)
            }
        }
    }

    companion object {
        /** Runs [addTodoItem] for callers that hold a continuation instead of a coroutine. */
        @JvmStatic
        fun addTodoItem(fragment: EditTipsDestRecordFragment, continuation: Continuation<Any?>): Any? =
            (suspend { fragment.addTodoItem() }).startCoroutineUninterceptedOrReturn(continuation)
    }
}
