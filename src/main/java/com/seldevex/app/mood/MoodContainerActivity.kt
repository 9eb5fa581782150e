/*
 * Hosts one of several mood fragments in a single container, picking the fragment from the
 * "pageName" extra and passing all intent extras to it. The nested ActivityResultLifecycleObserver
 * opens this same activity as the location-select page for a result. It registers its launcher
 * when its owner is created, forwards each result to callbackRef, and drops callbackRef when the
 * owner is destroyed.
 */
package com.seldevex.app.mood

import com.blankj.utilcode.util.LogUtils

import app.mood.ui.PostContentResultHandler
import com.blankj.utilcode.util.ToastUtils
import com.seldevex.app.mood.screen.MoodScreenContainerFragment
import com.seldevex.app.mood.share.MoodFragmentShareScreenContainer
import app.location.GpsState

import android.content.Intent
import android.os.Bundle

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class MoodContainerActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra gives null, which falls through to the else branch; for example, no
        // "pageName" opens PostContentFragment.
        val pageName = intent.getStringExtra("pageName")
        LogUtils.d("-------------------------$pageName")
        setContentView(R.layout.mood_activity_container)
        val supportFragmentManager = supportFragmentManager
        val transaction = supportFragmentManager.beginTransaction()
        val fragment = when (pageName) {
            "FragmentFootprintReportForm" -> {
                FragmentFootprintReportForm()
            }

            "MoodFragmentShareContainer" -> {
                MoodFragmentShareScreenContainer()
            }

            "FragmentMoodMarkSharePreview" -> {
                MoodFragmentDetailsPreview()
            }

            "MoodScreenContainerFragment" -> {
                MoodScreenContainerFragment()
            }

            "FragmentMoodStoryPage" -> {
                FragmentFootprintMapStoryPage()
            }

            "MoodFragmentLocationSelect" -> {
                MoodFragmentLocationSelect()
            }

            "MoodFragmentSearchPage" -> {
                MoodFragmentSearchPage()
            }

            else -> {
                PostContentFragment()
            }
        }
        // The fragment gets the whole extras bundle, including "pageName" itself.
        fragment.arguments = intent.extras
        // replace removes any fragment already in the container before this one is added.
        transaction.replace(R.id.container, fragment)
        transaction.commit()
    }

    class ActivityResultLifecycleObserver(private val context: AppCompatActivity) :
        DefaultLifecycleObserver {
        /**
         * Called with every activity result while the owner is alive; it is cleared in onDestroy,
         * so results after that are ignored.
         */
        var callbackRef: PostContentResultHandler? = null
        private lateinit var getContent: ActivityResultLauncher<Intent>

        override fun onCreate(owner: LifecycleOwner) {
            // The launcher must be registered with the owner before the owner reaches STARTED,
            // which is why this is done in onCreate. Calling launchLocationSelect before this has
            // run throws on the uninitialized lateinit.
            getContent =
                context.activityResultRegistry.register("MoodContainerActivity",owner,
                    ActivityResultContracts.StartActivityForResult()) { result -> callbackRef?.invoke(result) }
        }

        override fun onDestroy(owner: LifecycleOwner) {
            super.onDestroy(owner)
            callbackRef = null
        }

        /** Opens the place picker; the picked place comes back through callbackRef. */
        fun launch() = launchLocationSelect()

        fun launchLocationSelect() {
            // With GPS off, nothing is launched and only a short toast is shown.
            if (GpsState.isEnabled()){
                val intent = Intent(context,MoodContainerActivity::class.java)
                // This value selects the MoodFragmentLocationSelect branch of onCreate in the
                // launched activity.
                intent.putExtra("pageName","MoodFragmentLocationSelect")
                getContent.launch(intent)
            }else{
                ToastUtils.showShort("请开启GPS功能")
            }
        }
    }
}
