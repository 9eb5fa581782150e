package app.collectors

import android.view.HapticFeedbackConstants
import android.view.View
import com.blankj.utilcode.util.KeyboardUtils
import android.os.SystemClock
import com.seldevex.app.mood.MoodFragmentSearchPage
import com.seldevex.app.mood.databinding.MoodFragmentSearchLayoutBinding
import app.base.livedata.LiveDataObserverWrapper
import com.blankj.utilcode.util.ToastUtils
import app.mood.ui.SearchResultObserver

/**
 * The search button of the mood search page: saves the keyword and shows the images taken at matching places.
 * Haptic feedback on each tap; taps within 200 ms of the last handled one are ignored.
 * (Kind 6 of the merged app.collectors.DebouncedClickListener, which is kept out of the build.)
 */
class MoodSearchClickListener(val target: Any?, val payload: Any?) : View.OnClickListener {
    var lastClickTime: Long = 0

    override fun onClick(v: View) {
        v.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
        if (SystemClock.elapsedRealtime() - lastClickTime < 200) return
        val searchInput = (target as MoodFragmentSearchLayoutBinding).etSearch
        val query = searchInput.editableText.toString()
        val frag = payload as MoodFragmentSearchPage
        // An empty query shows a toast and skips both saving the keyword and searching.
        // The a_2.b call below and the timestamp still run in both cases.
        if (query.length == 0) {
            ToastUtils.showShort("请输入要搜索的内容")
        } else {
            frag.viewModel.saveKeyword(query, "search_key_list")
            frag.viewModel.searchLocation(query).observe(
                frag.viewLifecycleOwner,
                LiveDataObserverWrapper(SearchResultObserver(frag, 0), 6),
            )
        }
        KeyboardUtils.hideSoftInput(searchInput)
        lastClickTime = SystemClock.elapsedRealtime()
    }
}
