/*
 * Compose-hosted screen for one day's foot mark details, chosen by a time argument. It makes the
 * status bar transparent and picks the bar's light mode from the night-mode setting.
 */
package com.seldevex.app.mood

import android.os.Bundle
import androidx.compose.runtime.Composable
import com.blankj.utilcode.util.BarUtils
import com.seldevex.datasource.AppPreferences as AppSettings
import com.sollania.app.components.base.AppBaseFragment
import fragmentargs.argument
import androidx.lifecycle.ViewModelProvider
import app.mood.ui2.FootMarkRoute
import com.seldevex.app.mood.vm.FootMarkViewModel

class MoodFragmentMarkDetails : AppBaseFragment() {


    val time by argument("time", System.currentTimeMillis())
    /**
     * Built on first access from the factory for time; the provider returns the instance already
     * held for this fragment, if there is one.
     */
    val data by lazy { ViewModelProvider(this, FootMarkViewModel.factory(time))[FootMarkViewModel::class.java] }

    @Composable
    override fun ContainerView() {
        // The day's track view model, made for this time.
        FootMarkRoute(time, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        BarUtils.transparentStatusBar(requireActivity())
        BarUtils.setStatusBarLightMode(
            requireActivity(),
            !AppSettings.isNightMode()
        )
    }

}
