// Stand-in for FilePickerLibrary (io.github.chochanaresh:filepicker): the rows of the picker chooser, one
// per option (its icon and text).
package com.nareshchocha.filepickerlibrary.ui.adapter

import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.nareshchocha.filepickerlibrary.models.BaseConfig
import com.nareshchocha.filepickerlibrary.models.DocumentFilePickerConfig
import com.nareshchocha.filepickerlibrary.models.ImageCaptureConfig
import com.nareshchocha.filepickerlibrary.models.PickMediaConfig
import com.nareshchocha.filepickerlibrary.models.VideoCaptureConfig

class PopUpAdapter(
    val itemList: List<BaseConfig>,
    val onItemClick: (BaseConfig, Int) -> Unit,
) : RecyclerView.Adapter<PopUpAdapter.ItemViewHolder>() {

    class ItemViewHolder(val textView: TextView) : RecyclerView.ViewHolder(textView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val view = TextView(parent.context)
        val pad = (16 * parent.resources.displayMetrics.density).toInt()
        view.setPadding(pad, pad, pad, pad)
        view.gravity = Gravity.CENTER_VERTICAL
        view.compoundDrawablePadding = pad
        view.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val holder = ItemViewHolder(view)
        view.setOnClickListener {
            val position = holder.adapterPosition
            if (position != RecyclerView.NO_POSITION) onItemClick(itemList[position], position)
        }
        return holder
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = itemList[position]
        holder.textView.text = item.popUpText ?: when (item) {
            is ImageCaptureConfig -> "Camera"
            is VideoCaptureConfig -> "Video"
            is PickMediaConfig -> "Gallery"
            is DocumentFilePickerConfig -> "Files"
            else -> ""
        }
        holder.textView.setCompoundDrawablesRelativeWithIntrinsicBounds(item.popUpIcon ?: 0, 0, 0, 0)
    }

    override fun getItemCount(): Int = itemList.size
}
