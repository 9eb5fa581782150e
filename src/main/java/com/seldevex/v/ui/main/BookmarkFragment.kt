/*
 * Shows saved bookmarks in a paged RecyclerView with pull-to-refresh, a lazily inflated empty view
 * and four link buttons. createBinding builds the view binding by hand, and onViewBound wires the
 * list to a delegate adapter wrapped in a load-more concat adapter. onLazyLoad starts the first
 * fetch. loadMore queries up to now through loadLatest when the adapter is empty, and otherwise
 * pages from the createTime of the first item; both queries observe LiveData on the view lifecycle
 * and pass results to BookmarkListCallback. mAdapter and mLoadMoreAdapter are lateinit, so
 * onViewBound must run before loadMore or showBookmarks, or the access throws.
 */
package com.seldevex.v.ui.main

import android.app.Activity
import android.view.ViewStub
import android.widget.FrameLayout
import androidx.activity.OnBackPressedCallback
import androidx.browser.customtabs.CustomTabsIntent
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.net.toUri
import androidx.fragment.app.viewModels
import androidx.lifecycle.liveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBindings
import app.ui.callbacks.BookmarkLongClickMenu
import app.base.livedata.LiveDataObserverWrapper
import app.callbacks.AirportPickResult
import app.click.LoadMoreBinder
import app.click.LoadMoreConcatHolder
import app.galvedex.LazyFactory
import app.home.tips.BookmarkAction
import app.home.tips.BookmarkLinkClickListener
import app.home.tips.BookmarkListCallback
import app.home.tips.BookmarkCellItem
import app.map2.DelayedAction
import app.recycler.RecyclerViewHelper
import com.blankj.utilcode.util.AppUtils as PackageUtils
import app.textlayout.SpanClickMethod
import app.ui.edit.ResultHandlerFunction
import app.ui.outline.applyCachedTopInset
import app.ui.outline.isAdapterEmpty
import app.ui.outline.onAdapterDataChanged
import app.ui.outline.refreshAdapter
import app.ui.outline.setVisibleWithAnimation
import app.bookmark.model.BookmarkItem
import app.vm.BookmarkPageQuery
import app.vm.BookmarkTimeQuery
import util.TripUtils
import app.ui.config.ClickConfig
import com.google.android.material.button.MaterialButton
import com.seldevex.android.base.AppFragment
import com.seldevex.android.base.SelectionHand
import com.seldevex.libs.adapter.SimpleCellDelegateAdapter
import com.seldevex.v.databinding.DefaultEmptyLayoutBinding
import com.seldevex.v.databinding.FragmentBookmarkLayoutBinding
import com.seldevex.v.ui.main.vm.BookmarkViewModel

@StabilityInferred(parameters = 0)
class BookmarkFragment :
    AppFragment<FragmentBookmarkLayoutBinding>(0) {

    /**
     * Inner adapter holding the bookmark items; loadMore reads its count and first item, and
     * showBookmarks edits its item list and notifies it directly.
     */
    lateinit var mAdapter: SimpleCellDelegateAdapter
    /**
     * Pairs mAdapter with a load-more footer; the RecyclerView shows its concatAdapter, not
     * mAdapter.
     */
    lateinit var mLoadMoreAdapter: LoadMoreConcatHolder
    /**
     * Null until updateEmptyView first inflates the stub; once set, later calls only toggle its
     * visibility.
     */
    var emptyBinding: DefaultEmptyLayoutBinding? = null

    val viewModel: BookmarkViewModel by viewModels()

    val selectionHand = SelectionHand<Any>()
    val webViewHolder = lazy(LazyFactory(6))
    val adapterHolder = lazy(BookmarkAction(this, 2))
    /**
     * Starts disabled, so back presses pass through until something sets isEnabled to true. When
     * it handles a press in selection mode, it disables itself, leaves selection mode and
     * refreshes the list adapter. If it is enabled while selection mode is already off, the press
     * is consumed with no effect.
     */
    val onBackPressedCallback = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            if (selectionHand.enableSelect) {
                isEnabled = false
                selectionHand.enableSelect = false
                binding.uiBookmarkList.refreshAdapter()
            }
        }
    }
    val refreshCallback = BookmarkLongClickMenu(this)
    /**
     * Lazy holder whose value updateEmptyView casts to ViewStub?; it is resolved only when that
     * method first reads it.
     */
    val emptyStub = lazy(BookmarkAction(this, 3))

    override fun onLazyLoad() {
        // 首次加载数据
        binding.refreshLayout.isRefreshing = true
        loadMore()
    }

    override fun onViewBound(binding: FragmentBookmarkLayoutBinding) {
        binding.root.applyCachedTopInset { ResultHandlerFunction(binding, 6)(it) }

        this.binding.uiBookmarkList.run {
            val linearLayoutManager = LinearLayoutManager(requireActivity())
            layoutManager = linearLayoutManager

            // Shortens the item removal animation to 200 ms; if the list has no animator, nothing
            // is set.
            itemAnimator?.removeDuration = 200L

            (webViewHolder.value as SpanClickMethod).clickListener = AirportPickResult(null, null)

            val builder = RecyclerViewHelper.builder(this)
            val clickHandler = refreshCallback
            if (clickHandler != null) {
                builder.register(BookmarkCellItem(this@BookmarkFragment, 0), ClickConfig(clickHandler, 28))
            } else {
                builder.register(BookmarkCellItem(this@BookmarkFragment, 1))
            }

            with(SimpleCellDelegateAdapter(builder)) {
                // The RecyclerView is given the concat adapter returned here, while item inserts
                // go through mAdapter.
                mLoadMoreAdapter = LoadMoreBinder.attachLoadMore(
                    this@run,
                    this,
                    BookmarkAction(this@BookmarkFragment, 0)
                )
                this@run.adapter = mLoadMoreAdapter.concatAdapter
                mAdapter = this
            }

            onAdapterDataChanged(
                lifecycle,
                BookmarkAction(this@BookmarkFragment, 1),
            )
        }

        // Registered with the fragment as lifecycle owner, so the dispatcher drops the callback
        // when the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            onBackPressedCallback
        )

        with(binding) {
            // Pull-to-refresh reuses loadMore, so with items present it queries from the first
            // item's createTime rather than from now.
            refreshLayout.setOnRefreshListener { loadMore() }

            // The index passed to each listener doesn't follow button order: second maps to 2,
            // fourth to 1 and third to 3.
            firstLinkButton.setOnClickListener(BookmarkLinkClickListener(this@BookmarkFragment, 0))
            secondLinkButton.setOnClickListener(BookmarkLinkClickListener(this@BookmarkFragment, 2))
            fourthLinkButton.setOnClickListener(BookmarkLinkClickListener(this@BookmarkFragment, 1))
            thirdLinkButton.setOnClickListener(BookmarkLinkClickListener(this@BookmarkFragment, 3))
        }
    }

    /**
     * Looks up each required child in turn, and id tracks the one being checked, so a missing view
     * throws with that resource's name. The root is cast to SwipeRefreshLayout and passed twice,
     * as root and as refreshLayout. The ViewStub is checked for presence but not kept.
     */
    override fun createBinding(): FragmentBookmarkLayoutBinding {
        val view = layoutInflater.inflate(2131558812, null, false)
        var id = 2131362041
        val firstLinkButton = ViewBindings.findChildViewById<MaterialButton>(view, 2131362041)
        if (firstLinkButton != null) {
            id = 2131362052
            val secondLinkButton = ViewBindings.findChildViewById<MaterialButton>(view, 2131362052)
            if (secondLinkButton != null) {
                id = 2131362071
                val thirdLinkButton = ViewBindings.findChildViewById<MaterialButton>(view, 2131362071)
                if (thirdLinkButton != null) {
                    id = 2131362076
                    val fourthLinkButton = ViewBindings.findChildViewById<MaterialButton>(view, 2131362076)
                    if (fourthLinkButton != null) {
                        id = 2131362548
                        if (ViewBindings.findChildViewById<ViewStub>(view, 2131362548) != null) {
                            val refreshLayout = view as SwipeRefreshLayout
                            id = 2131362863
                            val frameLayout = ViewBindings.findChildViewById<FrameLayout>(view, 2131362863)
                            if (frameLayout != null) {
                                id = 2131363295
                                val bookmarkList = ViewBindings.findChildViewById<RecyclerView>(view, 2131363295)
                                if (bookmarkList != null) {
                                    return FragmentBookmarkLayoutBinding(
                                        refreshLayout, firstLinkButton, secondLinkButton, thirdLinkButton,
                                        fourthLinkButton, refreshLayout, frameLayout, bookmarkList
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; id still holds the resource id of that view.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * With hasMore true, a page is appended, and the inserted range starts at itemCount minus the
     * page size: 10 items plus a page of 10 gives notifyItemRangeInserted(10, 10). With hasMore
     * false, the page goes to index 0 and the list scrolls to the top. An empty page with hasMore
     * only puts the footer in loading state.
     */
    fun showBookmarks(
        bookmarks: List<BookmarkItem>,
        hasMore: Boolean,
    ) = binding.run {
        // Plays the layout animation only when the list reports empty before this page is added.
        if (uiBookmarkList.isAdapterEmpty()) {
            uiBookmarkList.startLayoutAnimation()
        }

        val delayedAction: Runnable = DelayedAction(this@BookmarkFragment, 2)

        // Posts the delayed action 800 ms later on every call, whether or not items arrived.
        refreshLayout.postDelayed(delayedAction, 800L)
        if (bookmarks.isNotEmpty()) {
            if (hasMore) {
                mAdapter.currentItems().addAll(bookmarks)
                mAdapter.notifyItemRangeInserted(
                    mAdapter.itemCount - bookmarks.size,
                    bookmarks.size
                )
            } else {
                mAdapter.currentItems().addAll(0, bookmarks)
                mAdapter.notifyItemRangeInserted(0, bookmarks.size)
                uiBookmarkList.scrollToPosition(0)
            }
        } else if (hasMore) mLoadMoreAdapter.setLoadingState()
        updateEmptyView(uiBookmarkList.isAdapterEmpty())
    }

    /**
     * Inflates the stub only when isEmpty is true, the stub resolves to non-null and no binding
     * exists yet. A ViewStub can be inflated just once, which the emptyBinding check ensures. If
     * it was never inflated, emptyBinding stays null and the visibility call is skipped.
     */
    fun updateEmptyView(isEmpty: Boolean) {
        // 懒加载空布局
        if (isEmpty && emptyStub.value as ViewStub? != null && emptyBinding == null) {
            emptyBinding = DefaultEmptyLayoutBinding.bind((emptyStub.value as ViewStub?)!!.inflate())
                .apply {
                    emptyImage.setImageResource(2131231283)
                    emptyText.text =
                        "提示:通过其他App分享链接至迹行日记,自动收集相关链接基本信息,并以书签的形式保存 \uD83D\uDE0B"
                }
        }
        emptyBinding?.root?.setVisibleWithAnimation(isEmpty)
    }

    /**
     * Counts only mAdapter items, not the footer. Item 0 must be a BookmarkItem, or the cast
     * throws. Both queries ask for 10 items.
     */
    fun loadMore() {
        if (mAdapter.itemCount <= 0) {
            loadLatest(System.currentTimeMillis()) // 加载最新数据
        } else {
            val createTime = (mAdapter.getItem(0) as BookmarkItem).entity.createTime
            val data = liveData(block = BookmarkPageQuery(viewModel, 10, createTime, null))
            // Each call creates and observes a new LiveData on viewLifecycleOwner, so every such
            // observer ends with the view.
            data.observe(viewLifecycleOwner, LiveDataObserverWrapper(BookmarkListCallback(this, 0), 26))
        }
    }

    /**
     * bottomKey is the time bound of the 10-item query; loadMore passes the current time.
     */
    fun loadLatest(bottomKey: Long) {
        val data = liveData(block = BookmarkTimeQuery(viewModel, 10, bottomKey, null))
        data.observe(viewLifecycleOwner, LiveDataObserverWrapper(BookmarkListCallback(this, 1), 26))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Creates the shared instance if it is absent, so the !! below can't throw, then clears
        // its click listener as the view goes.
        if (SpanClickMethod.instance == null) {
            SpanClickMethod.instance = SpanClickMethod()
        }
        SpanClickMethod.instance!!.clickListener = null
    }

    companion object {
        @JvmStatic
        fun openUrl(v: BookmarkFragment, url: String) {
            val customTabsIntent = CustomTabsIntent.Builder()
                .setShareState(CustomTabsIntent.SHARE_STATE_ON)
                .build()

            val activity = v.context as Activity
            val destinationUri = url.toUri()

            if (PackageUtils.isAppInstalled("com.android.chrome")) {
                // 使用 Chrome Custom Tabs
                customTabsIntent.intent.setPackage("com.android.chrome")
                customTabsIntent.launchUrl(activity, destinationUri)
            } else {
                TripUtils.openWebPage(v.requireContext(), destinationUri.toString())
            }
        }
    }
}
