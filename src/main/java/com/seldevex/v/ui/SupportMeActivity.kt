package com.seldevex.v.ui

import com.seldevex.android.base.AppBaseActivity
import com.seldevex.v.databinding.ActivitySupportMeLayoutBinding

class SupportMeActivity : AppBaseActivity<ActivitySupportMeLayoutBinding>(0) {

    override fun initView() {

    }

    override fun onBindingReady(binding: ActivitySupportMeLayoutBinding) {

        val topToolbar = binding.toolbarBinding.toolbar

        topToolbar.setNavigationOnClickListener {
            finish()
        }

        // Returning true consumes the long press, so nothing further runs for it on either image.
        binding.supportImageOne.setOnLongClickListener {
            true
        }

        binding.supportImageTwo.setOnLongClickListener {
            true
        }
    }

    override fun createBinding(): ActivitySupportMeLayoutBinding {
        return ActivitySupportMeLayoutBinding.inflate(layoutInflater)
    }
}
