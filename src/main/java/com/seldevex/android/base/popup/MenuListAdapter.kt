/*
 * A RecyclerView adapter that shows one text row per string in menus. A tap passes the tapped
 * row's adapter position and an empty string to the callback, so receivers get an index into
 * menus.
 */
package com.seldevex.android.base.popup

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.seldevex.android.base.R
import com.seldevex.android.base.databinding.BottomListMenuItemViewBinding
import app.html.CalendarDayClickCallback

class MenuListAdapter(val menus :Array<String>,val clickListener :CalendarDayClickCallback) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return menus.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
       val menu = menus[position]
        (holder as MenuViewHolder).binding.secondaryTextView.text = menu
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The listener is attached once per holder and reads the position at click time, so it
        // stays correct after the holder is rebound to another row.
        return MenuViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.bottom_list_menu_item_view, parent, false)).also { holder ->
            holder.itemView.setOnClickListener {

                // bindingAdapterPosition is RecyclerView.NO_POSITION (-1) if the row was tapped
                // while its position was unknown.
                clickListener.invoke(holder.bindingAdapterPosition,"")
            }
        }
    }
    inner class MenuViewHolder(view: View) :RecyclerView.ViewHolder(view){
        /**
         * The row layout's root must be an AppCompatTextView, or this cast throws.
         */
        val binding = BottomListMenuItemViewBinding.bind(view as AppCompatTextView)
    }


}
