/*
 * Compares checklist summaries for DiffUtil. An equal id marks the same row, and equals() decides
 * whether it is redrawn. The casts throw ClassCastException for any other item type.
 */
package com.seldevex.v.ui.list

import androidx.recyclerview.widget.DiffUtil
import app.checklist.UserCheckList as UserCheckListSummary

class HomeCheckItemDiffUtilCallback : DiffUtil.ItemCallback<Any>() {
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        return (oldItem as UserCheckListSummary).id == (newItem as UserCheckListSummary).id
    }

    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        return (oldItem as UserCheckListSummary) == (newItem as UserCheckListSummary)
    }
}
