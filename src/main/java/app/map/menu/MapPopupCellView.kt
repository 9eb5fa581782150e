/*
 * A list cell that builds one of several view bindings from an integer view type and then fills
 * that binding in bindItem. The first constructor looks up each required child view by ID and
 * throws NullPointerException naming the first one missing. For types 2 and 4 it also attaches a
 * click listener to the remove button. The second constructor builds the popup menu's day cell as
 * type 0 and makes the whole cell clickable. bindItem casts both the data and the binding by
 * viewType, so the data passed in must match the type chosen at construction.
 */
package app.map.menu

import com.blankj.utilcode.util.SpanUtils
import android.view.View
import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings

import app.ui.cell.MapPopupBoundItemClickListener
import app.ui.cell.MapPopupItemDispatchClickListener
import app.collectors.MapPopupItemClickListener as ItemClickListener
import app.ui.dispatch.MenuItem2

import com.google.android.material.button.MaterialButton
import com.seldevex.android.base.databinding.MenuPopupItemViewBinding
import com.seldevex.app.galvedex.databinding.ItemTravelNoteTitlePreviewBinding
import com.seldevex.app.galvedex.databinding.ItemTravelNoteTitleViewBinding
import com.seldevex.app.galvedex.vm.UIElement
import com.seldevex.libs.adapter.CellView
import com.seldevex.map.core.PoiInfoItem
import com.seldevex.v.R
import com.seldevex.v.databinding.ItemDays3Binding
import com.seldevex.v.databinding.ItemSuggestionsPoiBinding
import com.seldevex.v.menu.EditLocationPositionPopupMenu

class MapPopupCellView : CellView<Any?> {
    /**
     * Fixed at construction. It selects both the binding class that is built and the branch that
     * bindItem takes.
     */
    val viewType: Int
    /**
     * Holds one of five binding classes, which bindItem casts back to the class matching viewType.
     */
    val binding: ViewBinding

    /**
     * Any typeValue other than 2, 3 or 4 expects itemView itself to be a MaterialButton, and type
     * 1 is handled that way.
     */
    constructor(itemView: View, typeValue: Int) : super(itemView) {
        viewType = typeValue
        when (typeValue) {
            3 -> {
                val rootView = itemView
                // Lookups run in order, so with several children absent only the first absent one
                // is named in the exception.
                val tvStart = ViewBindings.findChildViewById<AppCompatTextView>(rootView, R.id.tv_start)
                    ?: throw NullPointerException(
                        "Missing required view with ID: ${rootView.resources.getResourceName(
                            R.id.tv_start
                        )}"
                    )
                val tvDay = ViewBindings.findChildViewById<AppCompatTextView>(rootView, R.id.tv_day)
                    ?: throw NullPointerException(
                        "Missing required view with ID: ${rootView.resources.getResourceName(
                            R.id.tv_day
                        )}"
                    )
                // The root is cast to LinearLayoutCompat, so a layout with any other root type
                // fails here with ClassCastException.
                binding = ItemTravelNoteTitlePreviewBinding(
                    rootView as LinearLayoutCompat,
                    tvStart,
                    tvDay,
                )
            }

            2 -> {
                val rootView = itemView
                val btnRemove = ViewBindings.findChildViewById<MaterialButton>(rootView, R.id.btn_remove)
                    ?: throw NullPointerException(
                        "Missing required view with ID: ${rootView.resources.getResourceName(
                            R.id.btn_remove
                        )}"
                    )
                val tvStart = ViewBindings.findChildViewById<AppCompatTextView>(rootView, R.id.tv_start)
                    ?: throw NullPointerException(
                        "Missing required view with ID: ${rootView.resources.getResourceName(
                            R.id.tv_start
                        )}"
                    )
                val tvDay = ViewBindings.findChildViewById<AppCompatTextView>(rootView, R.id.tv_day)
                    ?: throw NullPointerException(
                        "Missing required view with ID: ${rootView.resources.getResourceName(
                            R.id.tv_day
                        )}"
                    )
                binding = ItemTravelNoteTitleViewBinding(
                    rootView as LinearLayoutCompat,
                    btnRemove,
                    tvStart,
                    tvDay,
                )
                // The remove-button listener receives this cell. Type 4 uses a different listener
                // class for its button.
                btnRemove.setOnClickListener(MapPopupBoundItemClickListener(this))
            }

            4 -> {
                val rootView = itemView
                // The remove button in this layout is found by a literal ID, which must equal the
                // ID that the layout assigns to that button.
                val btnRemove = ViewBindings.findChildViewById<MaterialButton>(rootView, 2131362230)
                    ?: throw NullPointerException(
                        "Missing required view with ID: ${rootView.resources.getResourceName(
                            2131362230
                        )}"
                    )
                val tvAddressTitle = ViewBindings.findChildViewById<AppCompatTextView>(rootView, R.id.tv_address_title)
                    ?: throw NullPointerException(
                        "Missing required view with ID: ${rootView.resources.getResourceName(
                            R.id.tv_address_title
                        )}"
                    )
                binding = ItemSuggestionsPoiBinding(
                    rootView as FrameLayout,
                    btnRemove,
                    tvAddressTitle,
                )
                btnRemove.setOnClickListener(MapPopupItemDispatchClickListener(this))
            }

            else -> {
                // The button serves as both the root and the second view of the binding. The same
                // view is then passed to setClickListeners.
                val button = itemView as MaterialButton
                binding = MenuPopupItemViewBinding(button, button)
                setClickListeners(itemView)
            }
        }
    }

    /**
     * Builds the popup menu's day cell. The root must be a FrameLayout containing tv_day, and
     * clicks on the whole cell go to a listener given both this cell and the menu.
     */
    constructor(
        popupMenu: EditLocationPositionPopupMenu,
        itemView: View,
    ) : super(itemView) {
        viewType = 0
        val rootView = itemView as FrameLayout
        val tvDay = ViewBindings.findChildViewById<AppCompatTextView>(itemView, R.id.tv_day)
            ?: throw NullPointerException(
                "Missing required view with ID: ${itemView.resources.getResourceName(
                    R.id.tv_day
                )}"
            )
        binding = ItemDays3Binding(rootView, tvDay)
        itemView.setOnClickListener(ItemClickListener(this, popupMenu))
    }

    /**
     * position matters only in the point-of-interest branch. A mismatched data or binding type
     * throws ClassCastException at the casts.
     */
    override fun bindItem(position: Int, data: Any?) {
        if (viewType == 0) {
            data as Number
            binding as ItemDays3Binding
            // Any Number is accepted and truncated by toInt. For example, 2.7 becomes 2, and the
            // text shows "DAY 2 " with a trailing space.
            val dayNumber = data.toInt()
            val string = "DAY " + dayNumber + " "
            binding.dayText.text = string
            return
        }
        if (viewType == 1) {
            data as MenuItem2
            binding as MenuPopupItemViewBinding
            binding.secondButton.text = data.title
            // A nonzero groupId is used directly as the text colour. When it is 0, setTextColor is
            // skipped.
            val itemId = data.groupId
            if (itemId != 0) {
                binding.secondButton.setTextColor(itemId)
            }
            return
        }
        if (viewType == 3) {
            data as UIElement
            binding as ItemTravelNoteTitlePreviewBinding
            // Types 3 and 2 show the same day and route text. Only type 2's layout also has a
            // remove button.
            binding.tvDay.text = "DAY ${data.day}"
            binding.tvStart.text = data.route
        } else if (viewType == 2) {
            data as UIElement
            binding as ItemTravelNoteTitleViewBinding
            val dayLabel = "DAY " + data.day
            binding.tvDay.text = dayLabel
            binding.tvStart.text = data.route
        } else {
            // Reached for type 4 and for any viewType outside 0 to 3.
            data as PoiInfoItem
            binding as ItemSuggestionsPoiBinding
            // Only the first row gets the rounded-top background. Every other row has its
            // background cleared, so a view reused from row 0 does not keep that background.
            if (position == 0) {
                binding.rootView.setBackgroundResource(R.drawable.bg_hint_suggestions_rounded_top)
            } else {
                binding.rootView.background = null
            }
            // SpanUtils applies each set call to the text appended most recently. The name
            // therefore becomes 16 sp, bold and color3, and the address becomes 12 sp and color6.
            val utilCodeBuilder = SpanUtils()
            utilCodeBuilder.append(data.name)
            utilCodeBuilder.setFontSize(16, true)
            val context1 = itemView.context
            val colorResId1 = R.color.color3
            utilCodeBuilder.setForegroundColor(androidx.core.content.ContextCompat.getColor(
                context1,
                colorResId1
            ))
            utilCodeBuilder.setBold()
            // Ends the name's line, so the address starts on a second line.
            utilCodeBuilder.appendLine()
            utilCodeBuilder.append(data.address)
            val context2 = itemView.context
            val colorResId2 = R.color.color6
            utilCodeBuilder.setForegroundColor(androidx.core.content.ContextCompat.getColor(
                context2,
                colorResId2
            ))
            utilCodeBuilder.setFontSize(12, true)
            val spannable = utilCodeBuilder.create()
            binding.textView.text = spannable
        }
    }
}
