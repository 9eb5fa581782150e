/*
 * Hosts the settings screens in a Compose navigation host, letting settingsNavGraph register the
 * destinations against this activity and a controller remembered across recompositions.
 */
package com.seldevex.v.ui.settings

import androidx.compose.runtime.Composable
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController

import com.sollania.app.components.base.AppPageScreenContainer

class SettingsContainerActivity : AppPageScreenContainer() {
    @Composable
    override fun TwoDContent() {
        val navController = rememberNavController()
        // The start route "main" must be one that settingsNavGraph registers, or NavHost cannot
        // build its graph when it is first shown.
        NavHost(
            navController = navController,
            startDestination = "main"
        ) {
            settingsNavGraph(this@SettingsContainerActivity, navController)
        }
    }
}
