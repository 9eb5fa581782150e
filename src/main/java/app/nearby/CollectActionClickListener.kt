package app.nearby

import android.os.SystemClock
import android.view.HapticFeedbackConstants
import android.view.View
import app.location2.LambdaAdapter as DialogCallback
import app.media.ImageUrls as URLs
import app.mood.flow.ImageDownloadRequest
import app.mood.flow.StayTimeInfo
import app.playservices.AppUtils
import app.preview.FlowUtils as Previewer
import com.seldevex.v.ui.edit.DateUtils as StringHelper
import app.travel.TravelSiteRegistry
import app.webview2.SearchRequest
import com.seldevex.android.base.SelectionHand
import com.seldevex.app.mood.ActivityTikTok
import com.seldevex.app.mood.cells.NoteChat2AddressListCellView
import com.seldevex.datasource.UserSession
import com.seldevex.datasource.local.entities.BookmarkEntity
import com.seldevex.v.ui.list.CreateTodoClassifyBottomDialog
import com.seldevex.v.view.CreateCollectBottomSheetDialog

class CollectActionClickListener(
    private val host: Any,
    private val data: Any,
    private val type: Int,
    private val extra: Any
) : View.OnClickListener {

    /**
     * Elapsed-realtime time of the last accepted click, kept per listener instance. If the last
     * click was accepted at 5000, a tap at 5150 gives 150 < 200 and is ignored, while a tap at
     * 5210 runs.
     */
    private var lastClickTime: Long = 0

    override fun onClick(v: View) {
        when (type) {
            0 -> {
                v.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
                // The tags must be in the same order the chips were created in, because checked
                // chip ids are used as indices into this list.
                val tags = extra as ArrayList<String>
                // The haptic feedback above fires even for ignored taps; only the action is
                // debounced.
                if (SystemClock.elapsedRealtime() - lastClickTime >= 200L) {
                    val dialog = host as CreateCollectBottomSheetDialog
                    // Checked chip ids turn into tag text joined with commas. With tags [a, b, c]
                    // and chips 0 and 2 checked, selectedTags is "a,c"; with nothing checked it is
                    // an empty string.
                    val selectedTags = dialog.binding.chipGroup.checkedChipIds.joinToString(",") {
                        tags[it]
                    }
                    val request = data as SearchRequest
                    val siteUrl = dialog.keyWord

                    // 非 null 的关键字元素无法转换为所需类型
                    val keywordPair = request.keywords.take(2)
                    if (keywordPair.isNotEmpty()) {
                        if (keywordPair.size >= 2) {
                            if (request.keywords[1] != null) {
                                throw ClassCastException()
                            }
                        } else if (request.keywords[0] != null) {
                            throw ClassCastException()
                        }
                    }

                    val text = dialog.binding.etTitle.text
                    // A non-empty typed title wins; a null or empty field falls back to the
                    // request's own title.
                    val siteTitle = if (text != null && text.length != 0) text.toString() else request.title
                    val cover = StringHelper.orDefault(null, "")
                    val coverName = StringHelper.orDefault(null, "")
                    val siteIcon = StringHelper.orDefault(cover, "")
                    val siteName = StringHelper.orDefault(coverName, "")
                    val saveTime = System.currentTimeMillis()
                    val uid = UserSession.getUid()
                    val siteType = TravelSiteRegistry.findSiteName(siteUrl)

                    // 构建 BookmarkEntity（id 取默认值）
                    val bookmarkEntity = BookmarkEntity(
                        siteUrl = siteUrl,
                        siteIcon = siteIcon,
                        siteName = siteName,
                        siteTitle = siteTitle,
                        siteContent = request.html,
                        saveTime = saveTime,
                        uid = uid,
                        tags = selectedTags,
                        type = siteType
                    )

                    // The insert result comes back through LiveData observed with the dialog as
                    // lifecycle owner, so the callback stops receiving values once the dialog is
                    // destroyed.
                    val liveData = dialog.viewModel.insertBookmarkEntityFlow(bookmarkEntity)
                    val callback = CreateCollectLambda(dialog, 1)
                    liveData.observe(dialog) { callback.invoke(it) }

                    // Set only after the save has started, so the next 200 ms window counts from
                    // this accepted click.
                    lastClickTime = SystemClock.elapsedRealtime()
                }
            }
            1 -> {
                v.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
                val downloadRequest = host as ImageDownloadRequest
                if (SystemClock.elapsedRealtime() - lastClickTime >= 200L) {
                    val media = downloadRequest.image
                    val cellView = data as NoteChat2AddressListCellView
                    // mediaType 2 starts ActivityTikTok with the resolved path; any other value
                    // previews every point of the StayTimeInfo as image URLs, opening at index 0.
                    if (media.mediaType == 2) {
                        ActivityTikTok.start(cellView.itemView.context, media.resolvePath())
                    } else {
                        val imageAndText = extra as StayTimeInfo
                        Previewer.showImageUrlPreview(cellView.binding.ivImage, URLs.toUrls(imageAndText.points), 0)
                    }
                    lastClickTime = SystemClock.elapsedRealtime()
                }
            }
            else -> {
                v.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
                if (SystemClock.elapsedRealtime() - lastClickTime >= 200L) {
                    val bottomDialog = host as CreateTodoClassifyBottomDialog
                    val inputStr = bottomDialog.mBinding.etName.text.toString()
                    // A blank or whitespace-only name shows a message and stops. lastClickTime is
                    // still updated below, so rejected taps are debounced too.
                    if (inputStr.isBlank()) {
                        AppUtils.logIfNotEmpty("请输入分类名称")
                    } else {
                        val vm = bottomDialog.viewModel
                        // selectPosition must be a valid index into the color list in data,
                        // otherwise the list lookup throws.
                        val colorIndex = (extra as SelectionHand<*>).selectPosition
                        val color = (data as List<String>)[colorIndex]
                        val liveData = vm.insertType(inputStr, color)
                        // Observing with the view lifecycle owner removes the callback when the
                        // dialog's view is destroyed, even if the dialog object lives on.
                        val owner = bottomDialog.viewLifecycleOwner
                        val callback = DialogCallback(bottomDialog, 10)
                        liveData.observe(owner) { callback.invoke(it) }
                    }
                    lastClickTime = SystemClock.elapsedRealtime()
                }
            }
        }
    }
}
