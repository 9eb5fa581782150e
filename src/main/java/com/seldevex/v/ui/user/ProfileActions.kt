package com.seldevex.v.ui.user

import android.content.Intent
import app.share.Destination
import app.share.LoginDestination
import app.share.LogoutDestination
import app.ui.actions.ActionHandler
import com.jeremyliao.liveeventbus.LiveEventBus
import com.seldevex.datasource.UserSession
import com.seldevex.v.ui.ContainerActivity

/**
 * Opens what a row of the profile screen leads to: the program's own handler of the profile's
 * destinations (ActionHandler kind 5), except for what only this one handles. Sign-in opens
 * ContainerActivity at its start screen; sign-out clears the session and tells the screens
 * listening for it.
 */
fun handleProfileAction(fragment: UserProfileV2Fragment, destination: Destination) {
    when (destination) {
        LoginDestination -> fragment.startActivity(Intent(fragment.requireContext(), ContainerActivity::class.java))
        LogoutDestination -> {
            UserSession.logout()
            LiveEventBus.get<Unit>("com.telvavan.login.event.logout").post(Unit)
        }
        else -> ActionHandler(fragment, 5).invoke(destination)
    }
}
