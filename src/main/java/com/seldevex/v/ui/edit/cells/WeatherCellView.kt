/*
 * Shows one day's weather as a list row: bindItem writes the date, city and day temperature and
 * sets the day icon. The constructor gathers the icon and three text views into a binding once.
 * Unlike the train and flight rows it sets no click listener, so taps on this row are not
 * forwarded.
 */
package com.seldevex.v.ui.edit.cells

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.seldevex.libs.adapter.CellView
import com.seldevex.v.databinding.ItemWeatherLayoutBinding
import app.city.flow.DailyWeather

class WeatherCellView(itemView: View) : CellView<DailyWeather>(itemView) {

    val binding: ItemWeatherLayoutBinding

    init {
        // Each required child view is looked up; the first missing one aborts with its resource name
        val ivWeatherIcon = ViewBindings.findChildViewById<AppCompatImageView>(itemView, 2131362541)
            ?: throw NullPointerException("Missing required view with ID: " + itemView.resources.getResourceName(2131362541))
        val tvCity = ViewBindings.findChildViewById<AppCompatTextView>(itemView, 2131363159)
            ?: throw NullPointerException("Missing required view with ID: " + itemView.resources.getResourceName(2131363159))
        val tvDate = ViewBindings.findChildViewById<AppCompatTextView>(itemView, 2131363171)
            ?: throw NullPointerException("Missing required view with ID: " + itemView.resources.getResourceName(2131363171))
        val tvTemperature = ViewBindings.findChildViewById<AppCompatTextView>(itemView, 2131363247)
            ?: throw NullPointerException("Missing required view with ID: " + itemView.resources.getResourceName(2131363247))
        // The cast requires the row's root to be a ConstraintLayout; any other root throws
        // ClassCastException.
        binding = ItemWeatherLayoutBinding(
            itemView as ConstraintLayout,
            ivWeatherIcon,
            tvCity,
            tvDate,
            tvTemperature,
        )
    }

    override fun bindItem(position: Int, uiWeather: DailyWeather) {

        binding.tvDate.text = uiWeather.date
        // A day temperature of 25 shows as 25° with no unit letter.
        binding.tvTemperature.text = "${uiWeather.dayTemp}°"
        // dayIcon is used as a drawable resource id, so it must name an image in the app's
        // resources.
        binding.ivWeatherIcon.setImageResource(uiWeather.dayIcon)
        binding.tvCity.text = uiWeather.city
    }
}
