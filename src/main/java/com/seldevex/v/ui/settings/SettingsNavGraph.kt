package com.seldevex.v.ui.settings

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import app.ui.actions.ActionHandler
import app.ui.actions.LambdaDispatcher

/** The settings screens: the "main" route, whose back and main navigation go through [navController]. */
fun NavGraphBuilder.settingsNavGraph(activity: SettingsContainerActivity, navController: NavHostController) {
    ActionHandler(LambdaDispatcher(activity, navController, 0), 0).invoke(this)
}
