package com.telvavan.travel.ypauth

import android.content.Intent
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import app.cloud.DiaryStorage
import com.seldevex.v.MainActivity
import host.AppHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The drive's authorization page returns to smartdrive://authorize; the app hands its code to the drive client. */
@RunWith(RobolectricTestRunner::class)
class DriveSignInRedirectTest {
    @Test
    fun redirectGivesCodeToDriveClient() {
        val crashes = AppHost.startCatchingCrashes()
        // Clearing it ensures that the client read at the end was built during this test.
        DiaryStorage.clientInstance = null
        Robolectric.buildActivity(MainActivity::class.java).setup() // the main screen builds the drive client

        val redirect = Intent(Intent.ACTION_VIEW, Uri.parse("smartdrive://authorize?code=c-63"))
            .addCategory(Intent.CATEGORY_BROWSABLE)
        // Matches against the manifest's intent filters, the browsable category included; the !!
        // fails the test when nothing matches.
        val target = ApplicationProvider.getApplicationContext<android.app.Application>().packageManager.resolveActivity(redirect, 0)!!
        assertEquals(YPAuthActivity::class.java.name, target.activityInfo.name)
        val auth = Robolectric.buildActivity(YPAuthActivity::class.java, redirect).setup().get()
        assertEquals("c-63", DiaryStorage.getClient().accessToken)
        assertTrue(auth.isFinishing)
        crashes.firstOrNull()?.let { throw it }
    }
}
