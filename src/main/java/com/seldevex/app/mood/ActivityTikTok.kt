/*
 * Plays videos in a full-screen vertical pager, with one page per URL in the adapter's urls list
 * and a single ExoPlayer and PlayerView shared by all pages. start opens the screen with a "uri"
 * extra, and onCreate puts that link first in the list, builds the pager, player and view, and
 * starts loadNoteLiveData. playItem moves the shared view into the page at a position and gives
 * the player that page's URL through a disk cache that is built once and kept in
 * CacheFactoryHolder. updateProgress copies the playback position to seekBar and posts
 * progressUpdater every 300 ms until onDestroy removes it. onCreate must run before any other
 * member, since the views and player are lateinit.
 */
package com.seldevex.app.mood

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.liveData
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.database.StandaloneDatabaseProvider
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.datasource.cache.LeastRecentlyUsedCacheEvictor
import androidx.media3.datasource.cache.SimpleCache
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerView
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import app.ui.dispatch.FinishActivityClickListener
import com.blankj.utilcode.util.BarUtils
import com.seldevex.app.mood.video.TikTokRecyclerViewAdapter
import com.seldevex.app.mood.video.ViewPagerLayoutManager
import com.seldevex.app.mood.vm.NoteViewModel
import com.seldevex.datasource.UserSession
import app.mood.flow.loadNoteLiveData
import app.ui.CacheFactoryHolder
import app.location.EventObserver
import pager.PagerLayoutListener
import app.mood.ui.TikTokActionRunnable
import app.mood.ui.TikTokPageSelectedHandler
import app.mood.ui.TikTokPlayerListener
import java.io.File

class ActivityTikTok : AppCompatActivity() {

    companion object {

        /**
         * Does nothing when RecyclerView has no laid-out holder at position, because
         * findViewHolderForLayoutPosition then returns null.
         */
        @JvmStatic
        fun playItem(tok: ActivityTikTok, position: Int) {
            val holder =
                tok.recyclerView.findViewHolderForLayoutPosition(position)
            if (tok.recyclerView != null && holder != null) {
                val h = holder as TikTokRecyclerViewAdapter.MyViewHolder
                if (tok.playerView != null) {
                    // The page's imageView is hidden and the shared playerView is added over the
                    // item at full size. addView throws if playerView still has a parent, so it
                    // must be detached from the previous page first.
                    h.imageView.visibility = View.INVISIBLE
                    (h.itemView as ViewGroup).addView(tok.playerView, tok.playerLayoutParams)
                    // position must be a valid index into adapter.urls, which holds the pages in
                    // pager order.
                    val url = tok.adapter.urls[position]

                    // The credentials are read on every call but reach the upstream factory only
                    // when the cache is first built.
                    val token = UserSession.getBasicCredentials()

                    // Media3 allows one SimpleCache per folder, so the cache and its factory are
                    // built once and then reused from CacheFactoryHolder by later calls and by
                    // later instances of this screen.
                    if (CacheFactoryHolder.cacheFactory == null) {
                        val cacheDir = File(tok.filesDir, "videos")
                        // Evicts the least recently used data once the cache passes 512 × 1024 ×
                        // 1024 = 536,870,912 bytes.
                        val evictor = LeastRecentlyUsedCacheEvictor(512L * 1024L *  1024L)
                        val dbProvider = StandaloneDatabaseProvider(tok)

                        val simpleCache = SimpleCache(cacheDir, evictor, dbProvider)

                        // Every HTTP request for uncached data carries the credentials as its
                        // Authorization header.
                        val upstreamFactory = DefaultHttpDataSource.Factory().setDefaultRequestProperties(
                            mapOf("Authorization" to token)
                        )

                        // Reads from the cache when the data is there, and otherwise fetches it
                        // upstream and writes it into the cache as it streams.
                        val cacheFactory = CacheDataSource.Factory()
                            .setCache(simpleCache)
                            .setUpstreamDataSourceFactory(upstreamFactory)

                        CacheFactoryHolder.cacheFactory = cacheFactory
                    }

                    // 给播放器用的 DataSourceFactory
                    val playerFactory = DefaultDataSource.Factory(tok, CacheFactoryHolder.cacheFactory!!)

                    val mediaItem: MediaItem = MediaItem.fromUri(url)

                    // ProgressiveMediaSource treats the URL as a single media file rather than an
                    // adaptive stream.
                    val mediaSource = ProgressiveMediaSource.Factory(playerFactory)
                        .createMediaSource(mediaItem)

                    // Replaces whatever the player held before. Playback starts once the media is
                    // prepared, because onCreate set playWhenReady.
                    tok.player.setMediaSource(mediaSource)
                    tok.player.prepare()
                }
            }
        }

        /**
         * The extra key "uri" must match the key that onCreate reads.
         */
        @JvmStatic
        fun start(context: Context, uri: String) {
            val intent = Intent(context, ActivityTikTok::class.java)
            intent.putExtra("uri", uri)
            ContextCompat.startActivity(context, intent, null)
        }
    }

    lateinit var recyclerView: RecyclerView
    lateinit var adapter: TikTokRecyclerViewAdapter
    @JvmField
    var currentPage = 0
    lateinit var playerView: PlayerView
    /**
     * Both dimensions match the parent, so the player view fills the page item it is added to.
     */
    @JvmField
    val playerLayoutParams = FrameLayout.LayoutParams(
        FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT
    )
    lateinit var player: ExoPlayer
    lateinit var seekBar: AppCompatSeekBar
    lateinit var handler: Handler

    /**
     * One instance is kept so that onDestroy can remove exactly the callback that updateProgress
     * posts.
     */
    @JvmField
    val progressUpdater = TikTokActionRunnable(this, 0)

    /**
     * seekBar.max stays 0 until the first tick while playing, then holds player.duration. A
     * 15-second clip gives max 15000, and at 4.2 s the bar shows 4200. It posts again every 300 ms
     * whether or not the player is playing.
     */
    fun updateProgress() {
        if (player.playWhenReady) {
            if (seekBar.max == 0) {
                seekBar.max = player.duration.toInt()
            }
            seekBar.setProgress(player.currentPosition.toInt(), true)
        }
        handler.postDelayed(progressUpdater, 300L)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Lets content draw behind the system bars; with a transparent status bar and light icons,
        // the video shows edge to edge.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        BarUtils.transparentStatusBar(this)
        setContentView(R.layout.mood_activity_tik_tok)
        WindowCompat.getInsetsController(window, window.decorView).apply {
            isAppearanceLightStatusBars = false
        }
        handler = Handler()
        recyclerView = requireViewById(R.id.recyclerView)
        seekBar = requireViewById(R.id.seekbar)
        // 0 tells updateProgress that the duration is not yet known.
        seekBar.max = 0
        requireViewById<View>(R.id.backPress).setOnClickListener(FinishActivityClickListener(this))
        // May be null if the extra is missing. The adapter takes it as is, while loadNoteLiveData
        // gets an empty string instead.
        val link = intent.getStringExtra("uri")

        adapter = TikTokRecyclerViewAdapter(this)
        adapter.urls.add(link)

        // A vertical pager in which PagerSnapHelper makes each fling stop on a single item.
        val layoutManager = ViewPagerLayoutManager(this, RecyclerView.VERTICAL, false)
        layoutManager.childAttachListener = PagerLayoutListener(layoutManager)
        layoutManager.snapHelper = PagerSnapHelper()
        recyclerView.setLayoutManager(layoutManager)
        recyclerView.setAdapter(adapter)

        playerView = PlayerView(this)
        // The built-in controller is off, which leaves seekBar as the only progress display.
        playerView.hideController()
        playerView.setUseController(false)
        playerView.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIXED_WIDTH

        // One player serves every page, and REPEAT_MODE_ONE loops the current video endlessly.
        player = ExoPlayer.Builder(this).build()
        player.playWhenReady = true  // 自动播放
        player.repeatMode = Player.REPEAT_MODE_ONE
        playerView.player = player

        val viewModel = ViewModelProvider(this)[NoteViewModel::class.java]
        // The liveData builder runs its block only while the LiveData has an active observer, here
        // EventObserver(this, 4) bound to this activity.
        liveData<List<String?>> { loadNoteLiveData(link.orEmpty()) }.observe(this, EventObserver(this, 4))
        player.addListener(TikTokPlayerListener(this))
        layoutManager.pageListener = TikTokPageSelectedHandler(this)
    }

    /**
     * Releases the player and removes the pending progressUpdater, ending the 300 ms loop.
     */
    override fun onDestroy() {
        super.onDestroy()
        player.release()
        handler.removeCallbacks(progressUpdater)
    }

    /**
     * The home button finishes the activity, and the superclass result is still returned.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                finish()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * pause() clears playWhenReady, so updateProgress stops moving the bar while its loop keeps
     * posting.
     */
    override fun onPause() {
        super.onPause()
        player.pause()
    }
}
