/*
 * Sets up the sticker edit screen's toolbar: navigation goes back through the back dispatcher, and
 * menu clicks do nothing. A RefreshCheckListEvent is bound to the lifecycle with an empty
 * callback.
 */
package com.seldevex.v.ui.list

import androidx.activity.viewModels
import com.seldevex.android.base.AppBaseActivity
import com.seldevex.v.databinding.ActivityStickerCheckEditLayoutBinding
import com.seldevex.v.event.RefreshCheckListEvent

class TodoStickerEditActivity : AppBaseActivity<ActivityStickerCheckEditLayoutBinding>(0) {

    private val viewModel: CheckListViewModel by viewModels()

    override fun onBindingReady(binding: ActivityStickerCheckEditLayoutBinding) {
        binding.toolbar.run {
            setNavigationOnClickListener {
                onBackPressedDispatcher.onBackPressed()
            }

            setOnMenuItemClickListener {
                // Every menu click is reported as handled without running any action.
                true
            }
        }

        RefreshCheckListEvent(lifecycle).checkListCallback = {}
    }

    override fun initView() {}

    override fun createBinding(): ActivityStickerCheckEditLayoutBinding = ActivityStickerCheckEditLayoutBinding.inflate(layoutInflater)

    companion object
}
