/*
 * Wraps NavHost so that a navigation graph gets a full-size host and one fixed set of transitions.
 * NavGraph passes the caller's controller, start route and builder through unchanged. The
 * unchecked casts reuse single-argument function objects as receiver lambdas, which works because
 * such a lambda receives its receiver as its only argument.
 */
package app.ui.navhost

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import app.lambdas.MappingLambda
import app.schedule2.ScheduleNavTransition

object NavRoutes {

    /**
     * The suppression covers the casts below, which cannot be checked against the generic receiver
     * type at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    fun NavGraph(
        navController: NavHostController,
        startDestination: String,
        modifier: Modifier = Modifier,
        builder: NavGraphBuilder.() -> Unit
    ) {
        // fillMaxSize is chained after the caller's modifier, and the back-navigation transitions
        // come from MultiLambda kinds 0 and 1: a 700 ms slide in and a 500 ms slide out.
        NavHost(navController = navController,
            startDestination = startDestination,
            modifier = modifier.fillMaxSize(),
            enterTransition = MappingLambda(28)
                as AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition,
            exitTransition = ScheduleNavTransition(1)
                as AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition,
            popEnterTransition = MultiLambda(0)
                as AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition,
            popExitTransition = MultiLambda(1)
                as AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition,
            builder = builder)
    }
}
