/*
 * Hosts a navigation graph whose start page and arguments come from the launching Intent, with
 * welcome_fragment as the default start page. The nested observer registers a
 * StartActivityForResult launcher when its owner is created. It then opens this activity again at
 * a MediaPayload's destination and hands the result to the given callback. Back always ends the
 * activity, and finish applies the pop animations. Activity results are passed to the login view
 * model's Tencent and Weibo components.
 */
package com.seldevex.v.ui

import android.content.Intent
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.ActivityNavigator
import androidx.navigation.findNavController
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.tencent.tauth.Tencent
import com.seldevex.android.base.AppBaseActivity
import com.seldevex.v.R
import com.seldevex.v.databinding.ActivityContainerViewBinding
import com.seldevex.v.ui.user.vm.LoginViewModel
import app.converter.MediaPayload
import util.TripUtils

class ContainerActivity : AppBaseActivity<ActivityContainerViewBinding>(0) {

    private val loginViewModel: LoginViewModel by viewModels()

    /**
     * It must be added to a lifecycle and reach onCreate before launch is called, because launcher
     * is only set there.
     */
    class ActivityResultLifecycleObserver(
        val activity: AppCompatActivity,
        val navigator: MediaPayload,
        private val appBarConfiguration: ActivityResultCallback<ActivityResult>
    ) : DefaultLifecycleObserver {

        // Stays null until onCreate runs; launch dereferences it with !! and throws if called
        // earlier.
        var launcher: ActivityResultLauncher<Intent>? = null

        override fun onCreate(owner: LifecycleOwner) {
            // Registering with a LifecycleOwner ties the launcher to that owner: it is
            // unregistered when the owner is destroyed, and the registration must happen before
            // the owner is started.
            launcher = activity.activityResultRegistry.register(
                "key",
                owner,
                ActivityResultContracts.StartActivityForResult(),
                appBarConfiguration
            )
        }

        /**
         * Opens ContainerActivity at the navigator's destination, with its Bundle payload as extras
         * (as ScheduleCreateContainerLauncher does); the result comes back through the callback.
         */
        fun launch() {
            val intent = Intent(activity, ContainerActivity::class.java)
            // initView reads this extra with getIntExtra, so it only takes effect when
            // navigator.value is stored as an Int; otherwise the welcome page is used.
            intent.putExtra("startDestination", navigator.value)
            (navigator.payload as Bundle?)?.let { intent.putExtras(it) }
            launcher!!.launch(intent)
        }
    }

    override fun initView() {

        val graphResources = R.xml.navigation_container_activity

        // intent.extras is passed on as the start arguments, so the startDestination key is among
        // them too.
        TripUtils.setupNavGraph(
            this,
            R.id.nav_host_fragment_container_activity,
            graphResources,
            intent.getIntExtra("startDestination", R.id.welcome_fragment),
            intent.extras
        )
    }

    override fun finish() {
        super.finish()
        // Runs after super.finish so the exit transition comes from the pop animations that
        // ActivityNavigator attached to this activity's intent.
        ActivityNavigator.applyPopAnimationsToPendingTransition(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // In both branches this callback ends the activity instead of popping fragments off the
        // navigation stack.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                val navController = findNavController(R.id.nav_host_fragment_container_activity)
                if (navController.currentDestination?.id == R.id.welcome_fragment) {

                    // On the welcome page the finish waits for any shared-element return
                    // transition; other pages call the overridden finish with its pop animations.
                    supportFinishAfterTransition()
                } else {
                    finish()
                }
            }
        })
    }

    /**
     * Every result goes to both login SDKs in turn, first Tencent's listener and then Weibo's
     * authorizeCallback. Both come from loginViewModel.component.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val component = loginViewModel.component

        Tencent.onActivityResultData(requestCode, resultCode, data, component.tencent.listener)

        component.weibo.api.authorizeCallback(this, requestCode, resultCode, data)
    }

    override fun onDestroy() {
        super.onDestroy()

        // The container's child views are removed after super.onDestroy.
        binding.container.removeAllViews()
    }

    override fun createBinding(): ActivityContainerViewBinding {
        return ActivityContainerViewBinding.inflate(layoutInflater)
    }

    /**
     * Both starters hand the work to CoreUtils; startFromActivity passes the MediaPayload whose
     * destination and arguments the container opens with.
     */
    companion object {
        /** Opens the container at its default page. */
        @JvmStatic
        fun startFromContext(context: android.content.Context) = app.core2.CoreUtils.startContainerFromContext(context)

        /** Opens the container at the destination and with the arguments of [args]. */
        @JvmStatic
        fun startFromActivity(activity: android.app.Activity, args: MediaPayload) =
            app.core2.CoreUtils.startContainerFromActivity(activity, args)
    }
}
