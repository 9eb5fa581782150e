/*
 * Robolectric tests of the profile tab. The first test resolves each profile row label to the
 * intent AppHost.fromProfile returns and checks its target class, extra or action. The second test
 * stores a user, signs in, and switches the main pager to page 2. It then finds the header and
 * sign-out text nodes in the Compose semantics tree, checks their bounds do not overlap, and
 * clicks sign-out through its semantics action.
 */
package com.seldevex.v.ui.user

import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.viewpager2.widget.ViewPager2
import com.seldevex.app.galvedex.GalveDexMainActivity
import com.seldevex.datasource.AppPreferences
import com.seldevex.datasource.UserSession
import com.seldevex.datasource.remote.dto.UserInfo
import com.seldevex.v.MainActivity
import com.seldevex.v.R
import com.seldevex.v.ui.ContainerActivity
import com.seldevex.v.ui.SettingActivity
import com.seldevex.app.mood.composeRoots
import com.seldevex.app.mood.textNode
import com.seldevex.v.ui.plan.TripPlanHistoryListActivity
import com.seldevex.v.ui.plan.TripTipsHistoryListActivity
import host.AppHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * Each row of the profile tab of the main screen opens what it names (the first commit's handler of the
 * profile's destinations); a signed-in user's "退出登录" sits beside the "ID:" header and signs out.
 */
@RunWith(RobolectricTestRunner::class)
class ProfilePageTest {
    /**
     * Looks up the Compose semantics node with the given text under every compose root found in
     * the view v.
     */
    private fun node(v: View, text: String): SemanticsNode? = textNode(composeRoots(v), text, layOut = true)

    @Test
    fun rowsOpenTheirScreens() {
        val crashes = AppHost.startCatchingCrashes()
        // Each profile row label is paired with the class name of the activity its intent must
        // target.
        val screens = mapOf(
            "我的行程" to TripPlanHistoryListActivity::class.java.name,
            "我的攻略" to TripTipsHistoryListActivity::class.java.name,
            "我的游记" to GalveDexMainActivity::class.java.name,
            "数据管理" to ContainerActivity::class.java.name,
            "更多设置" to SettingActivity::class.java.name,
        )
        // The row label is the failure message, so a mismatch names the row that went wrong.
        for ((row, screen) in screens) assertEquals(row, screen, AppHost.fromProfile(row)!!.component!!.className)
        // "数据管理" shares the ContainerActivity with other screens; its startDestination extra picks
        // the data manager fragment.
        assertEquals(R.id.appDataManagerFragment, AppHost.fromProfile("数据管理")!!.getIntExtra("startDestination", 0))
        // This row opens the system notification settings by action, so it has no component to
        // compare.
        assertEquals("android.settings.APP_NOTIFICATION_SETTINGS", AppHost.fromProfile("通知管理")!!.action)
        crashes.firstOrNull()?.let { throw it }
    }

    @Test
    fun signOutBesideTheHeader() {
        val crashes = AppHost.startCatchingCrashes()
        // The stored user gives the header its "ID: 2626" text.
        AppPreferences.putParcelable("user", UserInfo("Tester", uid = "2626"))
        AppHost.signIn(token = "t-26")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Page 2 is the profile tab; false switches to it without a scroll animation.
        main.findViewById<ViewPager2>(R.id.container)!!.setCurrentItem(2, false)
        val header = AppHost.await { node(main.window.decorView, "ID: 2626") }
        val signOut = AppHost.await { node(main.window.decorView, "退出登录") }
        assertFalse(header.boundsInRoot.overlaps(signOut.boundsInRoot))
        // The test calls the node's click action directly, skipping touch dispatch.
        signOut.config[SemanticsActions.OnClick].action!!.invoke()
        assertFalse(UserSession.isLoggedIn())
        crashes.firstOrNull()?.let { throw it }
    }
}
