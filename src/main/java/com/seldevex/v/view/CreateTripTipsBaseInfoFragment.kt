/*
 * Builds a bottom sheet that collects a trip's base details. It reads the selected cities from the
 * arguments and joins their names into an editable title that ends with the chosen day count. The
 * count comes from a group of day buttons, handled by selectDay, or from a numeric field. That
 * field is limited to two characters and also has a range filter. The submit listener is given the
 * selected cities.
 */
package com.seldevex.v.view

import android.os.Build
import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.button.MaterialButton
import com.seldevex.v.databinding.CreateTripTipsBaseInfoLayoutBinding
import com.seldevex.v.ui.details.vm.TravelScheduleViewModel
import com.seldevex.v.ui.vm.MapViewModel
import com.seldevex.android.base.data.City
import app.glide.SingletonProvider
import app.trip.util.InputWatcher

class CreateTripTipsBaseInfoFragment : BottomSheetDialogFragment() {
    /**
     * The owner is this fragment, so this view model lives only as long as the sheet, like
     * mapViewModel, which uses the default owner.
     */
    val travelScheduleViewModel by viewModels<TravelScheduleViewModel>(ownerProducer = { this@CreateTripTipsBaseInfoFragment })
    val mapViewModel by viewModels<MapViewModel>()
    private val lazyState by lazy {
        savedStateRegistry
    }

    lateinit var binding: CreateTripTipsBaseInfoLayoutBinding


    /**
     * Starts at 1 to match the first day button, which onViewCreated marks as selected.
     */
    var dayCount: Int = 1

    var citiesText: String = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = CreateTripTipsBaseInfoLayoutBinding.inflate(inflater)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Null arguments give an empty list, and the trailing elvis also covers a missing
        // "select_city" entry on older APIs.
        val selectCities = arguments.let {
            if (it != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    app.nearby.ApiCompat.getSelectedCities(it) as ArrayList<City>?
                } else {
                    @Suppress("DEPRECATION")
                    it.getParcelableArrayList<City>("select_city")
                }
            } else {
                emptyList()
            }
        } ?: emptyList()
        // joinToString uses ", " as the separator and turns null entries into empty names, so
        // cities A and B give "A, B".
        citiesText =
            selectCities.joinToString {
                it?.name ?: ""
            }
        binding.etTitle.setText("${citiesText} ${dayCount}日游")
        binding.btnSubmit.setOnClickListener(app.collectors.CreateTripSubmitClickListener(this, selectCities))

        binding.btnDayOne.isSelected = true

        // Button order in the flow sets the day count, so the first referenced button means 1 day.
        // The !! throws if an id is missing from the root.
        binding.flowDays.referencedIds.forEachIndexed { index, id ->
            binding.root.findViewById<MaterialButton>(id)!!.setOnClickListener {
                selectDay(it, index + 1)
            }
        }

        binding.etDays.addTextChangedListener(InputWatcher(this, 1))

        binding.etDays.filters = arrayOf<InputFilter>(
            NumberRangeFilter(1, 30),
            InputFilter.LengthFilter(2)
        )
    }

    /**
     * Unless external is true, the typed day field is cleared so the button choice replaces it.
     * Only the button whose id matches it.id stays selected, so a view outside the group deselects
     * them all.
     */
    fun selectDay(it: View, index: Int, external: Boolean = false) {
        if (!external) {
            binding.etDays.setText("")
        }
        this.dayCount = index
        binding.etTitle.setText("${citiesText} ${index}日游")
        for (id in binding.flowDays.referencedIds) {
            binding.root.findViewById<MaterialButton>(id)
                ?.apply {
                    isSelected = id == it.id
                }
        }
    }
}
