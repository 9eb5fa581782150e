/*
 * Bottom sheet that, each time the activity-scoped BookmarkViewModel's liveData emits, hides the
 * progress indicator and runs a CollectChipsLoader over the emitted text inside the view's
 * lifecycle scope. Dismissing the sheet finishes the hosting activity. The reserved height comes
 * from the offset argument, defaulting to 0.
 */
package com.seldevex.v.view

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.nearby.CollectChipsLoader
import app.webview2.SearchRequest
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.seldevex.android.base.views.BaseDialogBottomSheet
import com.seldevex.v.databinding.DialogCreateCollectLayoutBinding
import com.seldevex.v.ui.main.vm.BookmarkViewModel
import fragmentargs.observeFragmentStringArg
import kotlinx.coroutines.launch

class CreateCollectBottomSheetDialog : BaseDialogBottomSheet() {
    /**
     * activityViewModels shares one BookmarkViewModel with the other fragments of the same
     * activity.
     */
    val viewModel by activityViewModels<BookmarkViewModel>()
    val keyWord by observeFragmentStringArg("keyWord")

    /** The word splitter that proposes the page's tags. */
    val defaultCollectName: Lazy<app.trip.data.PullWordRepository> =
        lazy { app.trip.data.PullWordRepository(app.trip.net.createApi(app.trip.net.TrainRawApi::class.java)) }

    /** The folder chosen for the link, if any. */
    var folder: app.collect.CollectFolder? = null

    override fun getReservedHeight(): Int {
        return arguments?.getInt("offset") ?: 0
    }

    lateinit var binding: DialogCreateCollectLayoutBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        return DialogCreateCollectLayoutBinding.inflate(inflater).also {
            binding = it
        }.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        // Any dismissal of the sheet closes the host activity as well.
        requireActivity().finish()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.liveData.observe(viewLifecycleOwner) {
            binding.progressIndicator.visibility = View.GONE
            // The page's description is split into the tag chips; the loader then wires the
            // confirm button that saves the link.
            viewLifecycleOwner.lifecycleScope.launch {
                // A null emission becomes an empty string for both SearchRequest arguments; the
                // coroutine belongs to the view's lifecycle scope and is cancelled when the view
                // is destroyed.
                CollectChipsLoader(SearchRequest(it.orEmpty(), it.orEmpty()), this@CreateCollectBottomSheetDialog).load()
            }
        }
    }
}
