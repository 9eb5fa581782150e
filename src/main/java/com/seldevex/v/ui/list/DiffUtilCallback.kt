/*
 * Compares ItemList rows for DiffUtil. An equal cat means the same row, and equals() means
 * unchanged content. Any other item type throws ClassCastException.
 */
package com.seldevex.v.ui.list

import androidx.recyclerview.widget.DiffUtil
import app.checklist.ItemList

class DiffUtilCallback : DiffUtil.ItemCallback<Any>() {
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        return (oldItem as ItemList).cat == (newItem as ItemList).cat
    }

    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        return (oldItem as ItemList) == (newItem as ItemList)
    }
}
