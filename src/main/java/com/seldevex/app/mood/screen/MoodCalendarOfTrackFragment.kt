/*
 * Fragment that renders one month card from a MonthDataVO passed in its arguments, backed by a
 * view model shared at activity scope.
 */
package com.seldevex.app.mood.screen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.fragment.app.activityViewModels
import app.mood.ui2.MonthCard
import com.seldevex.app.mood.vm.MonthDataVO
import com.seldevex.app.mood.vm.MoodCalendarViewModel
import com.sollania.app.components.base.AppBaseFragment

class MoodCalendarOfTrackFragment : AppBaseFragment() {

    val viewModel: MoodCalendarViewModel by activityViewModels()

    val monthData: MonthDataVO? by lazy { arguments?.getParcelable<MonthDataVO>("monthData") }

    @Composable
    override fun renderContent() {

        viewModel.stateData.observeAsState(mapOf<Any?, Any?>())

        // The month argument is read lazily and asserted non-null here, so showing this fragment
        // without a "monthData" parcelable throws.
        MonthCard(
            modifier = Modifier,
            viewModel = viewModel,
            item = monthData!!,
            null
        )
    }
}
