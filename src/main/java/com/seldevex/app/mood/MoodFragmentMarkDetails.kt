package com.seldevex.app.mood

import android.os.Bundle
import androidx.compose.runtime.Composable
import com.blankj.utilcode.util.BarUtils
import com.seldevex.datasource.AppPreferences as AppSettings
import com.sollania.app.components.base.AppBaseFragment
import fragmentargs.argument
import marks.MarkData
import screens.ArgumentProvider
import screens.MarkDetailsScreen

class MoodFragmentMarkDetails : AppBaseFragment() {


    /**
     * Falls back to the current time when no "time" argument was passed.
     */
    val time by argument("time", System.currentTimeMillis())
    val data by lazy(ArgumentProvider(0, this, "data"))

    @Composable
    override fun ContainerView() {
        // The "data" argument must hold a MarkData, or the cast fails.
        MarkDetailsScreen(time, data as MarkData)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        BarUtils.transparentStatusBar(requireActivity())
        // The flag passed is true only when night mode is off.
        BarUtils.setStatusBarLightMode(
            requireActivity(),
            !AppSettings.isNightMode()
        )
    }

}
