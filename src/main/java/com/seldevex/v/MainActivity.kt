/*
 * Hosts the main tabbed screen: a ViewPager2 moved only from code, plus app-wide wiring for token
 * and login events, network status, notification channels and EventBus routes. onCreated sets up
 * the pager and lifecycle observers, initView creates channels and registers with EventBus, and
 * onDestroy releases the location manager and undoes those registrations. refreshData is started
 * both from onResume and from MainPageChangeCallback, while score and location warm-up run on
 * every resume.
 */
package com.seldevex.v

import com.blankj.utilcode.util.ThreadUtils

import com.blankj.utilcode.util.NetworkUtils
import app.travel.MainNavigationListener
import app.travel.WidgetRefreshCoroutine
import app.location3.instances
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.lifecycle.lifecycleScope
import app.playservices.AppUtils
import com.jinrishici.sdk.android.factory.JinrishiciFactory
import com.seldevex.android.base.AppBaseActivity
import com.seldevex.android.base.utils.ZoomOutPageTransformer
import com.seldevex.datasource.AppPreferences
import com.seldevex.datasource.UserSession
import com.seldevex.datasource.event.TokenStateEvent
import com.seldevex.v.databinding.MainActivityBinding
import com.seldevex.v.event.LoginStateEvent
import com.seldevex.v.ui.ContainerActivity
import com.seldevex.v.ui.popup.UpgradeDialog
import util.AppContext
import app.location3.warmupLocation
import com.blankj.utilcode.util.ToastUtils
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.blankj.utilcode.util.SPUtils

class MainActivity : AppBaseActivity<MainActivityBinding>(0) {


    /**
     * Passed to NetworkUtils as the status listener; this same instance is unregistered in
     * onDestroy.
     */
    private val lifecycleObserver = ActivityLifecycleHelper(this)

    override fun onCreated(binding: MainActivityBinding) {
        val pagerAdapter = MainPagerAdapter(supportFragmentManager, lifecycle)
        binding.container.adapter = pagerAdapter
        // Swiping is off, so pages change only through setCurrentItem calls, such as the login
        // callback below.
        binding.container.isUserInputEnabled = false
        binding.container.setPageTransformer(ZoomOutPageTransformer())
        binding.navView.itemIconTintList = null
        binding.navView.setOnItemSelectedListener(MainNavigationListener(binding))
        binding.container.registerOnPageChangeCallback(MainPageChangeCallback(this))

        // A separate MainNavigationListener, built on the same binding, handles window insets for
        // the navigation view.
        ViewCompat.setOnApplyWindowInsetsListener(binding.navView,  MainNavigationListener(binding))
        // Register the listener on the main thread
        NetworkUtils.registerNetworkStatusChangedListener(lifecycleObserver)

        // The logout callback calls AppUtils.navigateToLoginAndWait with this activity; the
        // observer is bound to this activity's lifecycle.
        val tokenEvent = TokenStateEvent().apply {
            logoutSubscription = {
                AppUtils.navigateToLoginAndWait(this@MainActivity)
            }
        }
        lifecycle.addObserver(tokenEvent)
        binding.cancel.setOnClickListener {
            binding.cancel.visibility = View.GONE
        }
        // The dialog shows until 202 is stored under "upgrade"; after that later launches skip it,
        // and the same key is also removed from the "DataStore" SPUtils file.
        if (AppPreferences.getInt("upgrade", 0) != 202) {
            AppPreferences.mmkv.encode("upgrade", 202)
            SPUtils.getInstance("DataStore").remove("upgrade")
            UpgradeDialog().show(supportFragmentManager,"UpgradeDialog")
        }

        val loginEvent = LoginStateEvent()
        lifecycle.addObserver(loginEvent)
        // A login state event sends the pager back to page 0 without a scroll animation.
        loginEvent.loginCallback = {
            binding.container.setCurrentItem(0, false)
        }
        // Runs in lifecycleScope, so the widget refresh is cancelled with the activity.
        lifecycleScope.launch {
            WidgetRefreshCoroutine(this@MainActivity)()
        }
    }

    /**
     * Each call launches a new refresh, so entering page 2 and resuming can each start one.
     */
    fun refreshData() {
        lifecycleScope.launch {
            DataRefresherUseCase.refresh()
        }
    }

    override fun initView() {

        // Three channels with fixed ids are created each time initView runs; only the second uses
        // IMPORTANCE_HIGH, and none has sound, vibration or a badge.
        val channelCompat =
            NotificationChannelCompat.Builder("11001", NotificationManagerCompat.IMPORTANCE_DEFAULT)
                .setName("自动打卡定位")
                .setDescription("当开启自动打卡后的常驻通知")
                .setVibrationEnabled(false)
                .setShowBadge(false)
                .setSound(null, null)
                .build()

        NotificationManagerCompat.from(AppContext.getApp()).createNotificationChannel(channelCompat)

        val channelCompat2 =
            NotificationChannelCompat.Builder("9901", NotificationManagerCompat.IMPORTANCE_HIGH)
                .setName("到达目的地通知")
                .setDescription("用户到达目的地后自动打卡通知")
                .setVibrationEnabled(false)
                .setShowBadge(false)
                .setSound(null, null)
                .build()

        NotificationManagerCompat.from(AppContext.getApp()).createNotificationChannel(channelCompat2)

        val channelCompat3 =
            NotificationChannelCompat.Builder("11002", NotificationManagerCompat.IMPORTANCE_DEFAULT)
                .setName("广告")
                .setDescription("定向推送或广告精准营销功能")
                .setVibrationEnabled(false)
                .setShowBadge(false)
                .setSound(null, null)
                .build()
        NotificationManagerCompat.from(AppContext.getApp()).createNotificationChannel(channelCompat3)

        // Paired with unregister in onDestroy; onEventDataSyncScreen gets String events only while
        // registered.
        EventBus.getDefault().register(this)
    }

    override fun createBinding(): MainActivityBinding = MainActivityBinding.inflate(layoutInflater)

    /**
     * Reads the current session snapshot and fetches score info only for a signed-in user whose
     * scoreInfo is still null.
     */
    private fun warmupScore() {
        lifecycleScope.launch  {
            val data = UserSession.sessionState.value
            if(data.hasSignedInState && data.scoreInfo == null) {
                ScoreRefresherUseCase.refresh(lifecycleScope)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The first entry of instances must be non-null; a null entry throws RuntimeException
        // here, before the EventBus and network unregistration below.
        val locationManager = instances.get(0)
            ?: throw RuntimeException("init LocationManager")
        locationManager.onRelease()
        EventBus.getDefault().unregister(this)
        NetworkUtils.unregisterNetworkStatusChangedListener(lifecycleObserver)
    }


    /**
     * Receives every String posted to the default EventBus, on the main thread. "sync" opens the
     * data sync screen only when a cloud config exists, else it shows a toast; "setCloudConfi"
     * opens the remote data manager. Both pass the destination id as "startDestination" and merge
     * the route's args into the extras.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventDataSyncScreen(route: String) {
        if (route == "sync") {
            if (!UserSession.getCloudConfig().hasConfig()) {
                ToastUtils.showShort("请先设置云存储相关配置")
                return
            }
            val screen = ContainerRoute(2131361931, bundleOf("id" to "AppDataSyncScreen"))
            val intent = Intent(this, ContainerActivity::class.java)
            intent.putExtras(bundleOf("startDestination" to screen.destinationId))
            val args = screen.args as Bundle?
            if (args != null) {
                intent.putExtras(args)
            }
            ContextCompat.startActivity(this, intent, null)
        }

        if (route == "setCloudConfi") {
            val screen = ContainerRoute(2131361931, bundleOf("id" to "RemoteDataManager"))
            val intent = Intent(this, ContainerActivity::class.java)
            intent.putExtras(bundleOf("startDestination" to screen.destinationId))
            val args = screen.args as Bundle?
            if (args != null) {
                intent.putExtras(args)
            }
            ContextCompat.startActivity(this, intent, null)
        }
    }

    override fun onResume() {
        super.onResume()
        // Score warm-up runs 100 ms later, while the data refresh and location warm-up start at
        // once; JinrishiciFactory is initialised only when isInit returns false.
        ThreadUtils.runOnUiThreadDelayed(Runnable {
            warmupScore()
        }, 100L)
        refreshData()
        lifecycleScope.launch {
            warmupLocation()
        }
        if (!JinrishiciFactory.isInit()){
            JinrishiciFactory.init(application)
        }
    }
}
