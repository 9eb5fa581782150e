/*
 * Binds a PlanWeatherState into a row that shows one city's current weather above a nested list of
 * daily entries. The constructor resolves every required child view once and throws at once if one
 * is missing. It also attaches a nested adapter to the AdapterLinearLayout. bindItem fills the
 * summary views from planWeather and rebuilds the nested list from planWeatherList, so both parts
 * come from the same state object. WeatherCellView is the holder that renders one DailyWeather
 * entry.
 */
package com.seldevex.v.ui.details.adapters

import cells.CellFactory
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import cells.CellAdapterModel
import com.seldevex.libs.adapter.CellView
import com.seldevex.libs.adapter.SimpleCellDelegateAdapter
import com.seldevex.libs.adapter.adapterlayout.AdapterLinearLayout
import com.seldevex.v.databinding.ItemWeatherLayout2Binding
import com.seldevex.v.databinding.TripPlanWeatherLayoutBinding
import app.travel.schedule.PlanWeatherState
import app.city.flow.DailyWeather

@StabilityInferred(parameters = 0)
internal class PlanWeatherCellView(itemView: View) : CellView<PlanWeatherState>(itemView) {
    /**
     * Assigned once in init; bindItem relies on it.
     */
    private val binding: TripPlanWeatherLayoutBinding
    /**
     * Created once per holder in init and reused on every bind.
     */
    lateinit var adapter2: SimpleCellDelegateAdapter

    init {
        // missingId always holds the id currently being checked, so a failed check reports that
        // view. The first two views are checked for presence only and are not stored in the
        // binding.
        var missingId = 2131361946
        binding = run {
            if (ViewBindings.findChildViewById<FrameLayout>(itemView, 2131361946) != null) {
                missingId = 2131362530
                if (ViewBindings.findChildViewById<AppCompatImageView>(itemView, 2131362530) != null) {
                    missingId = 2131362541
                    val ivIcon = ViewBindings.findChildViewById<AppCompatImageView>(itemView, 2131362541)
                    if (ivIcon != null) {
                        missingId = 2131362910
                        val layout = ViewBindings.findChildViewById<AdapterLinearLayout>(itemView, 2131362910)
                        if (layout != null) {
                            missingId = 2131363160
                            val tvCity = ViewBindings.findChildViewById<AppCompatTextView>(itemView, 2131363160)
                            if (tvCity != null) {
                                missingId = 2131363172
                                val tvClima = ViewBindings.findChildViewById<AppCompatTextView>(itemView, 2131363172)
                                if (tvClima != null) {
                                    missingId = 2131363247
                                    val tvTemp = ViewBindings.findChildViewById<AppCompatTextView>(itemView, 2131363247)
                                    if (tvTemp != null) {
                                        // The root is cast to ConstraintLayout; a layout whose
                                        // root has another type throws ClassCastException here.
                                        val weatherBinding = TripPlanWeatherLayoutBinding(
                                            itemView as ConstraintLayout, ivIcon, layout, tvCity, tvClima, tvTemp
                                        )
                                        val cells = CellAdapterModel().apply {
                                            addCell(CellFactory(1))
                                        }
                                        adapter2 = SimpleCellDelegateAdapter(cells).also {
                                            layout.setAdapter(it)
                                        }

                                        // The row's click listener is set once per holder here,
                                        // not on each bind; it is built from this holder and the
                                        // value 4.
                                        itemView.setOnClickListener(app.ui.cell.DebouncedClickListener(this@PlanWeatherCellView, 4))
                                        return@run weatherBinding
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
     * Runs each time the holder is reused for another state, so the summary views and the nested
     * list are rewritten on every bind.
     */
    override fun bindItem(i: Int, data: PlanWeatherState) {
        binding.apply {
            tvCity.text = data.planWeather.city
            ivIcon.setImageResource(data.planWeather.dayIcon)
            tvClima.text = data.planWeather.dayWeather
            tvTemp.text = data.planWeather.dayTemp
        }

        // The nested adapter is cleared first and then refilled. An insert is signalled for the
        // whole list starting at position 0: seven entries give positions 0 to 6.
        adapter2.clear()
        adapter2.submitList(data.planWeatherList)
        adapter2.notifyItemRangeInserted(0,data.planWeatherList.size)
    }

    /**
     * Holder for one DailyWeather entry in the nested list, showing its icon, date text and
     * temperature.
     */
    internal class WeatherCellView(itemView: View) : CellView<DailyWeather>(itemView) {
        private val binding: ItemWeatherLayout2Binding

        init {
            // Uses the same pattern as the outer holder: missingId tracks the id being checked, so
            // the exception names the first missing view.
            var missingId = 2131362541
            binding = run {
                val ivIcon = ViewBindings.findChildViewById<AppCompatImageView>(itemView, 2131362541)
                if (ivIcon != null) {
                    missingId = 2131363171
                    val tvTime = ViewBindings.findChildViewById<AppCompatTextView>(itemView, 2131363171)
                    if (tvTime != null) {
                        missingId = 2131363247
                        val tvTemp = ViewBindings.findChildViewById<AppCompatTextView>(itemView, 2131363247)
                        if (tvTemp != null) {
                            // Unlike the outer binding, this binding's constructor takes the root
                            // as its last argument; the cast throws if the root is not a
                            // ConstraintLayout.
                            return@run ItemWeatherLayout2Binding(ivIcon, tvTime, tvTemp, itemView as ConstraintLayout)
                        }
                    }
                }
                val resourceName = itemView.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
        }

        override fun bindItem(i: Int, data: DailyWeather) {
            binding.ivIcon.setImageResource(data.dayIcon)
            // A degree sign is appended to the raw value, so a dayTemp of 23 shows as 23°.
            binding.tvTemp.text = "${data.dayTemp}°"
            binding.tvTime.text = data.date
        }
    }
}
