/*
 * Fragment hosting a Compose navigation graph whose start destination is the name of the Route
 * parcelable in its arguments, with graph contents built by a LambdaDispatcher.
 */
package com.seldevex.app.mood.screen

import app.ui.actions.LambdaDispatcher
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.compose.rememberNavController
import com.sollania.app.components.base.AppBaseFragment
import app.ui.navhost.NavRoutes.NavGraph

class MoodScreenContainerFragment : AppBaseFragment() {

    val route: Route? by lazy { arguments?.getParcelable<Route>("route") }

    @Composable
    override fun renderContent() {
        val navController = rememberNavController()
        // A missing "route" argument throws at the non-null assertion; a mark details page starts
        // at "diary/mark/details".
        NavGraph(
            navController = navController,
            startDestination = route!!.name,
            modifier = Modifier.fillMaxSize(),
            builder = { LambdaDispatcher(this@MoodScreenContainerFragment, navController, 26)(this) }
        )


    }

}
