package com.seldevex.v.ui.user

import android.content.Intent
import androidx.fragment.app.Fragment
import app.share.Destination
import app.share.GalveDexDestination
import app.share.ItineraryDestination
import app.share.JoinChannelDestination
import app.share.LoginDestination
import app.share.LogoutDestination
import app.share.MoreSettingsDestination
import app.share.QqGroupLauncher
import app.share.SettingsDestination
import app.share.SupportMeDestination
import app.share.TripTipsHistoryDestination
import com.blankj.utilcode.util.ToastUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.seldevex.app.galvedex.GalveDexMainActivity
import com.seldevex.datasource.UserSession
import com.seldevex.v.ui.ContainerActivity
import com.seldevex.v.ui.SettingActivity
import com.seldevex.v.ui.SupportMeActivity
import com.seldevex.v.ui.plan.TripPlanHistoryListActivity
import com.seldevex.v.ui.plan.TripTipsHistoryListActivity
import com.seldevex.v.ui.settings.SettingsContainerActivity

/**
 * Opens what a row of the profile screen leads to. Sign-in opens ContainerActivity at its start
 * screen; sign-out clears the session and tells the screens listening for it. Rows whose screen
 * the program lacks only say so.
 */
fun handleProfileAction(fragment: Fragment, destination: Destination) {
    val context = fragment.requireContext()
    val screen = when (destination) {
        LoginDestination -> ContainerActivity::class.java
        SettingsDestination -> SettingActivity::class.java
        MoreSettingsDestination -> SettingsContainerActivity::class.java
        SupportMeDestination -> SupportMeActivity::class.java
        TripTipsHistoryDestination -> TripTipsHistoryListActivity::class.java
        ItineraryDestination -> TripPlanHistoryListActivity::class.java
        GalveDexDestination -> GalveDexMainActivity::class.java
        LogoutDestination -> {
            UserSession.logout()
            LiveEventBus.get<Unit>("com.telvavan.login.event.logout").post(Unit)
            null
        }
        JoinChannelDestination -> {
            QqGroupLauncher.joinQqGroup(context)
            null
        }
        else -> {
            ToastUtils.showShort("暂未开放")
            null
        }
    }
    if (screen != null) fragment.startActivity(Intent(context, screen))
}
