package com.seldevex.v.ui.user

import android.widget.CheckBox
import android.widget.EditText
import android.os.Looper
import android.view.View
import com.seldevex.datasource.UserSession
import com.seldevex.v.MainActivity
import com.seldevex.v.R
import com.seldevex.v.ui.ContainerActivity
import com.seldevex.v.ui.main.FragmentWorkSpaceHome
import com.seldevex.datasource.AppPreferences
import host.AppHost
import java.io.ByteArrayOutputStream
import java.io.PrintStream
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Signed out, the home's "+" menu opens the sign-in screen; sign in with a phone number and the code the server sends (the stand-in prints it). */
@RunWith(RobolectricTestRunner::class)
class PhoneCodeLoginTest {
    @Test
    fun phoneCodeSignsIn() {
        AppHost.start()
        AppPreferences.mmkv.encode("login", false) // signed out: an earlier test may have signed in
        val crashes = mutableListOf<Throwable>()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> crashes += e }
        val printed = ByteArrayOutputStream()
        val out = System.out
        System.setOut(PrintStream(printed, true))
        try {
            // Signed out, an entry of the workspace home's "+" menu opens the sign-in screen.
            val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            val home = AppHost.await { main.supportFragmentManager.fragments.filterIsInstance<FragmentWorkSpaceHome>().firstOrNull()?.view }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // past the buttons' 200 ms debounce
            home.findViewById<View>(R.id.addBtn)!!.performClick()
            AppHost.await { main.findViewById<View>(R.id.thirdItem) }.performClick()
            val signIn = AppHost.await { shadowOf(main).nextStartedActivity }
            val activity = Robolectric.buildActivity(ContainerActivity::class.java, signIn).setup().get()
            activity.findViewById<CheckBox>(R.id.itemLoginProtocolCheckbox)!!.isChecked = true
            // The code form is the OtherLoginFragment inside the sign-in screen.
            val panel = activity.findViewById<View>(R.id.fragmentContainerView)!!
            panel.findViewById<EditText>(R.id.etEmail)!!.setText("13800000000")
            panel.findViewById<View>(R.id.sendCodeButton)!!.performClick()
            val code = AppHost.await { Regex("sign-in code for 13800000000: (\\d{6})").find(printed.toString())?.groupValues?.get(1) }
            panel.findViewById<EditText>(R.id.firstInput)!!.setText(code)
            panel.findViewById<View>(R.id.loginButton)!!.performClick()
            val next = AppHost.await { shadowOf(activity).nextStartedActivity }
            assertEquals(MainActivity::class.java.name, next.component!!.className)
            assertTrue(UserSession.isLoggedIn())
        } finally {
            System.setOut(out)
        }
        crashes.firstOrNull()?.let { throw it }
    }
}
