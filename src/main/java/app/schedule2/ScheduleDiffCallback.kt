/*
 * Tells DiffUtil that two schedules are the same row when their ids match, and unchanged when they
 * are equal.
 */
package app.schedule2

import androidx.recyclerview.widget.DiffUtil
import com.seldevex.datasource.vo.Schedule

class ScheduleDiffCallback : DiffUtil.ItemCallback<Schedule>() {
    override fun areContentsTheSame(oldItem: Schedule, newItem: Schedule): Boolean =
        oldItem == newItem

    override fun areItemsTheSame(oldItem: Schedule, newItem: Schedule): Boolean =
        oldItem.id == newItem.id
}
