/*
 * Shows a support screen with two pictures. The toolbar's navigation icon closes the activity, and
 * a long press on either picture goes to SupportMeLongClickListener, which gets the whole binding
 * and an index.
 */
package com.seldevex.v.ui

import app.ui.handlers.SupportMeLongClickListener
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

        // A long press saves the picture's card as a PNG: kind 0 the first card, kind 1 the second.
        binding.supportImageOne.setOnLongClickListener(SupportMeLongClickListener(this, binding, 0))

        // Both listeners get the same binding, so the index passed here is the only thing that
        // tells the two cards apart.
        binding.supportImageTwo.setOnLongClickListener(SupportMeLongClickListener(this, binding, 1))
    }

    override fun createBinding(): ActivitySupportMeLayoutBinding {
        return ActivitySupportMeLayoutBinding.inflate(layoutInflater)
    }
}
