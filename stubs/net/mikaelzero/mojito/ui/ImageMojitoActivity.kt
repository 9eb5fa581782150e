// Stand-in for mojito (net.mikaelzero.mojito), the image viewer library the registry does not serve: its viewer
// screen, a pager of image pages (one ImageMojitoFragment per url of the ActivityConfig it is started with) that
// opens on the configured page, with the page indicator the app set; the app also recognises it among its
// activities (it keeps its own window styling).
package net.mikaelzero.mojito.ui

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import net.mikaelzero.mojito.bean.ActivityConfig
import net.mikaelzero.mojito.bean.FragmentConfig
import net.mikaelzero.mojito.interfaces.IIndicator
import net.mikaelzero.mojito.interfaces.OnMojitoListener
import net.mikaelzero.mojito.loader.FragmentCoverLoader
import net.mikaelzero.mojito.tools.NoScrollViewPager

open class ImageMojitoActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        @Suppress("DEPRECATION")
        val config = intent.getParcelableExtra<ActivityConfig>("activity_config") ?: ActivityConfig()
        val origin = config.originImageUrls.orEmpty()
        val target = config.targetImageUrls
        val root = FrameLayout(this)
        val pager = NoScrollViewPager(this)
        pager.id = View.generateViewId()
        root.addView(pager, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        @Suppress("DEPRECATION")
        pager.adapter = object : FragmentStatePagerAdapter(supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount(): Int = origin.size

            override fun getItem(position: Int): Fragment = ImageMojitoFragment.newInstance(
                FragmentConfig(origin[position], target?.getOrNull(position), config.viewParams?.getOrNull(position), position)
            )
        }
        pager.currentItem = config.position
        setContentView(root)
        iIndicator?.let {
            it.attach(root)
            it.onShow(pager)
        }
    }

    companion object {
        /** The app's listener on the viewer's pages. */
        @JvmField
        var onMojitoListener: OnMojitoListener? = null

        /** The page indicator the next screen shows. */
        @JvmField
        var iIndicator: IIndicator? = null

        /** What the app lays over each page. */
        @JvmField
        var fragmentCoverLoader: FragmentCoverLoader? = null
    }
}
