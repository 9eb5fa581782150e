/*
 * Builds the selectable tag chips for the collect dialog and then wires up its confirm button.
 * load fetches candidate words for the URL-encoded request title on the IO dispatcher, filters
 * them, and falls back to five fixed tags when none remain. Back on the caller's dispatcher, it
 * hides the loading view, adds one chip per tag and installs a type 0 CollectActionClickListener
 * that holds the same list.
 */
package app.nearby

import androidx.appcompat.content.res.AppCompatResources
import com.blankj.utilcode.util.RegexUtils as RegexHelper
import dimens.Dimens
import app.ui.outline.setVisibleWithAnimation
import app.webview2.SearchRequest
import com.google.android.material.chip.Chip
import com.seldevex.v.R
import com.seldevex.v.view.CreateCollectBottomSheetDialog
import java.net.URLEncoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CollectChipsLoader(
    private val request: SearchRequest,
    private val dialog: CreateCollectBottomSheetDialog
) {

    /**
     * Must run in a coroutine on the main thread, because it touches views once withContext
     * returns.
     */
    suspend fun load() {
        val result = withContext(Dispatchers.IO) {
            val encoded = URLEncoder.encode(request.title, "UTF-8")
            dialog.defaultCollectName.value.searchWords(encoded)
                .mapNotNull { it.t }
                .filter { !RegexHelper.isMatch("([^\\u4e00-\\u9fa5\\w\\(\\)])+?", it) }
                .toMutableList()
                .also {
                    if (it.isEmpty()) {
                        it.add(0, "游记")
                        it.add(1, "攻略")
                        it.add(2, "景点")
                        it.add(3, "美食")
                        it.add(4, "购物")
                    }
                }
                .toList()
        }.toMutableList()

        dialog.binding.loadingView.setVisibleWithAnimation(false)
        result.forEachIndexed { index, tag ->
            val chip = Chip(dialog.requireContext()).apply {
                // The chip id equals the tag's index, which lets the confirm listener map checked
                // ids back to tag text.
                id = index
                isCheckable = true
                isChipIconVisible = false
                isCheckedIconVisible = false
                setChipStartPaddingResource(R.dimen.dp_6)
                setChipEndPaddingResource(R.dimen.dp_6)
                elevation = Dimens.dp(2f)
                text = tag
                setTextColor(
                    AppCompatResources.getColorStateList(
                        dialog.requireContext(),
                        R.color.chip_text_selector
                    )
                )
                setChipBackgroundColorResource(R.color.chip_background_selector)
            }
            dialog.binding.chipGroup.addView(chip)
        }

        dialog.binding.btnConfirm.setOnClickListener(
            CollectActionClickListener(
                dialog,
                request,
                0,
                result
            )
        )
    }
}
