/*
 * Renders the trip summary header: title, seasonal cover, date range and four two-line stat blocks
 * for traveller count, day count, place count and budget. The constructor resolves the child views
 * once and throws if any is missing. Both a full bind and a partial bind that carries the "header"
 * payload go through bindHeader. bindHeader fills the trip-plan fields only when tripPlan is
 * non-null and always rewrites the day, place and budget blocks. The label color comes from the
 * night-mode preference, which is read lazily.
 */
package com.seldevex.v.ui.details.adapters

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.blankj.utilcode.util.SpanUtils
import com.google.android.material.imageview.ShapeableImageView
import com.seldevex.datasource.AppPreferences
import com.seldevex.libs.adapter.CellView
import com.seldevex.v.R
import com.seldevex.v.databinding.ItemTripDetailsHeaderLayoutBinding
import app.textlayout.DateUtils2
import app.textlayout.formatMillis
import java.util.Calendar
import app.travel.schedule.ListHeader

@StabilityInferred(parameters = 0)
internal class TripDetailsHeaderCellView(itemView: View) : CellView<ListHeader>(itemView) {
    private val binding: ItemTripDetailsHeaderLayoutBinding
    /**
     * Night mode is read once, on first access for this holder. A later change to
     * AppPreferences.isNightMode does not recolor labels on a holder that has already used this
     * value.
     */
    val textColor by lazy {
        ContextCompat.getColor(
            itemView.context,
            if (AppPreferences.isNightMode) {
                R.color.color_dark_input
            } else {
                R.color.color_light_input
            }
        )
    }

    init {
        // missingId tracks the id being checked so that the exception names the first missing
        // view. The RecyclerView is checked for presence only and is not kept in the binding.
        var missingId = 2131361964
        this.binding = run {
            val ivCover = ViewBindings.findChildViewById<ShapeableImageView>(itemView, 2131361964)
            if (ivCover != null) {
                // The root is cast before the remaining lookups, so a root that is not a
                // ConstraintLayout throws ClassCastException even when every child exists.
                val layout = itemView as ConstraintLayout
                missingId = 2131362911
                if (ViewBindings.findChildViewById<RecyclerView>(itemView, 2131362911) != null) {
                    missingId = 2131363095
                    val tvTitle = ViewBindings.findChildViewById<AppCompatTextView>(itemView, 2131363095)
                    if (tvTitle != null) {
                        missingId = 2131363159
                        val tvScenicCount = ViewBindings.findChildViewById<AppCompatTextView>(itemView, 2131363159)
                        if (tvScenicCount != null) {
                            missingId = 2131363171
                            val tvDate = ViewBindings.findChildViewById<AppCompatTextView>(itemView, 2131363171)
                            if (tvDate != null) {
                                missingId = 2131363177
                                val tvDays = ViewBindings.findChildViewById<AppCompatTextView>(itemView, 2131363177)
                                if (tvDays != null) {
                                    missingId = 2131363247
                                    val tvPeople = ViewBindings.findChildViewById<AppCompatTextView>(itemView, 2131363247)
                                    if (tvPeople != null) {
                                        missingId = 2131363288
                                        val tvBudget = ViewBindings.findChildViewById<AppCompatTextView>(itemView, 2131363288)
                                        if (tvBudget != null) {
                                            return@run ItemTripDetailsHeaderLayoutBinding(
                                                layout, ivCover, tvTitle, tvScenicCount, tvDate, tvDays, tvPeople,
                                                tvBudget
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            val resourceName = itemView.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
    }

    /**
     * A partial update redraws the header only when some payload is the string "header"; any other
     * payload list leaves the views as they are.
     */
    override fun bindPayloads(payloads: List<Any>, data: ListHeader) {
        if (payloads.find { it is String && it == "header" } != null) {
            bindHeader(data)
        }
    }

    override fun bindItem(i: Int, data: ListHeader) {
        bindHeader(data)
    }

    /**
     * When tripPlan is null, the title, traveller count, cover and date are not touched, so a
     * reused holder keeps what it showed for its previous item. The other three blocks are always
     * rewritten.
     */
    fun bindHeader(header: ListHeader) {
        val p = header.tripPlan
        binding.run {
            if (p != null) {
                tvTitle.text = p.name
                // Each stat block is one spanned text: a size 12 label in textColor, a line break,
                // a size 20 bold value, then a unit suffix in textColor.
                tvPeople.text = SpanUtils()
                    .append("出行人数").setFontSize(12).setForegroundColor(textColor)
                    .appendLine()
                    .append(p.peoples.toString()).setFontSize(20).setBold()
                    .append(" 人").setForegroundColor(textColor).setFontSize(13)
                    .create()
                // Calendar.MONTH is zero-based, hence the +1. A start time in June gives MONTH 5
                // and month 6, which selects icon_summer. The calendar uses the device's default
                // time zone.
                val month = Calendar.getInstance().let {
                    it.timeInMillis = p.startTime
                    it[Calendar.MONTH] + 1
                }
                // Night mode takes precedence over the season and uses one fixed resource for
                // every month. Otherwise months 3–5, 6–8 and 9–11 each select a seasonal image,
                // and 12, 1 and 2 fall through to icon_winter.
                ivCover.setBackgroundResource(when {
                    AppPreferences.isNightMode -> 2131099717
                    else -> when (month) {
                        3, 4, 5 -> R.drawable.icon_spring
                        6, 7, 8 -> R.drawable.icon_summer
                        9, 10, 11 -> 2131230969
                        else -> R.drawable.icon_winter
                    }
                })
                // Both ends of the range use DateUtils2.FORMAT and are inserted into the
                // trip_date_range string.
                tvDate.text = itemView.context.getString(
                    R.string.trip_date_range,
                    p.startTime.formatMillis(DateUtils2.FORMAT),
                    p.endTime.formatMillis(DateUtils2.FORMAT)
                )
            }
            tvDays.text = SpanUtils()
                .append("出行天数").setFontSize(12).setForegroundColor(textColor)
                .appendLine()
                .append(header.sumDay).setFontSize(20).setBold()
                .append(" 天").setForegroundColor(textColor).setFontSize(13)
                .create()
            tvScenicCount.text = SpanUtils()
                .append("景点").setFontSize(12).setForegroundColor(textColor)
                .appendLine()
                .append(header.placeNumber.toString()).setFontSize(20).setBold()
                .append(" 个").setForegroundColor(textColor).setFontSize(13)
                .create()
            // Same layout as the other blocks, except the currency suffix uses size 14 instead of
            // 13.
            tvBudget.text = SpanUtils()
                .append("预算").setFontSize(12).setForegroundColor(textColor)
                .appendLine()
                .append(header.sumPrice).setFontSize(20).setBold()
                .append(" ¥").setForegroundColor(textColor).setFontSize(14)
                .create()
        }
    }

    companion object {
        /**
         * View type constant for this header cell.
         */
        const val VIEW_TYPE = 0
    }
}
