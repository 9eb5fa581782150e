/*
 * Hosts the ReportScreen composable as this fragment's whole content and adds no state or logic of
 * its own.
 */
package com.seldevex.app.mood

import androidx.compose.runtime.Composable
import com.sollania.app.components.base.AppBaseFragment
import app.mood.ui.ReportComposables.ReportScreen

class FragmentFootprintReportForm : AppBaseFragment() {

    @Composable
    override fun renderContent() {
        ReportScreen()
    }

}
