/*
 * Routes one callback value to a screen chosen by the index fixed at construction. The payload is
 * an adapter in kinds 0 and 1 and a Calendar otherwise, the owner is the screen, and the flag
 * changes what each kind does. Each kind casts value, payload and owner to its own types, so a
 * mismatched combination throws ClassCastException.
 */
package app.ui.edit

import com.seldevex.android.base.AppFragment
import com.seldevex.app.todo.TodoEntity
import com.seldevex.datasource.AppPreferences
import com.seldevex.libs.adapter.SimpleCellDelegateAdapter
import com.seldevex.v.databinding.ActivityCheckItemListLayoutBinding
import com.seldevex.v.databinding.FragmentEditTravelDestLayoutBinding
import com.seldevex.v.ui.edit.EditTipsDestRecordFragment
import com.seldevex.v.ui.list.TodoCheckListActivity
import com.seldevex.v.ui.schedule.FragmentScheduleCreate
import app.textlayout.DateUtils2 as DateFormats
import java.util.Calendar

/**
 * Kind 0 refreshes the todo list of [EditTipsDestRecordFragment], kind 1 the list of
 * [TodoCheckListActivity], any other kind applies a picked time to [FragmentScheduleCreate].
 */
class ActionHandler private constructor(
    private val index: Int,
    private val payload: Any?,
    private val flag: Boolean,
    private val owner: Any
) : Function1<Any?, Unit> {

    /**
     * Fixes kind 1, with the adapter as payload and the activity as owner.
     */
    constructor(adapter: SimpleCellDelegateAdapter, flag: Boolean, activity: TodoCheckListActivity) :
        this(1, adapter, flag, activity)

    /**
     * The caller picks the kind here, so index and payload must match the fragment type the chosen
     * branch casts to.
     */
    constructor(flag: Boolean, fragment: AppFragment<*>, payload: Any?, index: Int) :
        this(index, payload, flag, fragment)

    override fun invoke(value: Any?) {
        when (index) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val todoList = value as List<TodoEntity>
                val receiver = owner as EditTipsDestRecordFragment
                // With the flag set, days is reset to a single day read from preferences, keyed by
                // the destination id as a string and defaulting to 1; for example, id 42 reads key
                // "42", and if that key is absent, days becomes [1].
                if (flag) {
                    receiver.days.clear()
                    val destId = (receiver.destId.value as Number).toLong()
                    receiver.days.add(
                        AppPreferences.getInt(
                            destId.toString(),
                            1
                        )
                    )
                }
                val dateTv = (receiver.binding as FragmentEditTravelDestLayoutBinding).header.dateTv
                dateTv.text = com.blankj.utilcode.util.SpanUtils().apply {
                    // days must be non-empty here, because first() throws on an empty list;
                    // without the flag, days keeps its earlier contents.
                    append("DAY " + receiver.days.first() + " ")
                    setFontSize(30, true)
                }.create()

                val adapter = payload as SimpleCellDelegateAdapter

                adapter.submitList(todoList)
                // The full refresh after submitList makes every row rebind.
                adapter.notifyDataSetChanged()
            }

            1 -> {
                val list = value as List<Any>
                val adapter = payload as SimpleCellDelegateAdapter
                val activity = owner as TodoCheckListActivity

                adapter.submitList(list)
                // With the flag set, the list scrolls toward its end once the new items are
                // submitted.
                if (flag) {
                    val binding =
                        (activity.binding as ActivityCheckItemListLayoutBinding)
                    binding.recyclerView.smoothScrollToPosition(adapter.getItemCount())
                }
            }

            else -> {
                val millis = value as Long
                val fragment = owner as FragmentScheduleCreate

                // With the flag set, the value is a start time, and the end time defaults to one
                // hour later; for example, a 09:00 start gives a 10:00 end.
                if (flag) {
                    fragment.settings.startTime = millis
                    val calendar = payload as Calendar

                    // The shared Calendar from the payload is overwritten, so its previous time is
                    // lost.
                    calendar.timeInMillis = millis
                    calendar.add(Calendar.HOUR, 1)
                    fragment.settings.endTime = calendar.timeInMillis
                    // Picks the weekday-date format for all-day events and the date-week-time
                    // format otherwise; the !! throws if the chosen format is null.
                    fragment.format =
                        (if (fragment.settings.isAllDay) DateFormats.weekdayDateFormat else DateFormats.dateWeekTimeHm)!!
                } else {
                    // An end time is taken only when the picked time lies after the start.
                    if (millis > fragment.settings.startTime) {
                        // A pick at or before the start, such as 09:30 against a 10:00 start,
                        // leaves both the end time and the format unchanged.
                        fragment.settings.endTime = millis
                        fragment.format =
                            (if (fragment.settings.isAllDay) DateFormats.weekdayDateFormat else DateFormats.dateWeekTimeHm)!!
                    }
                }
            }
        }
    }
}
