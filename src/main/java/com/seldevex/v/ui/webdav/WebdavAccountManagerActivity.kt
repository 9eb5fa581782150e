package com.seldevex.v.ui.webdav

import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.seldevex.android.base.AppBaseActivity
import com.seldevex.v.databinding.ActivityWebdavAccountManagerLayoutBinding
import com.seldevex.v.ui.backup.AppRemoteCloudConfigViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.collectors.DebouncedClickListener2 as DebouncedClickListener

class WebdavAccountManagerActivity : AppBaseActivity<ActivityWebdavAccountManagerLayoutBinding>(0) {
    val viewModel by viewModels<AppRemoteCloudConfigViewModel>()
    /**
     * Falls back to 0 when the intent has no accountId extra.
     */
    private val lazyAccountId by lazy { intent.getLongExtra("id", 0L) }
    override fun createBinding(): ActivityWebdavAccountManagerLayoutBinding {
        return ActivityWebdavAccountManagerLayoutBinding.inflate(layoutInflater)
    }

    override fun initView() {

    }

    override fun onBindingReady(binding: ActivityWebdavAccountManagerLayoutBinding) {
        binding.toolbar.toolbar.setNavigationOnClickListener { finish() }
        binding.saveBtn.setOnClickListener(DebouncedClickListener(this, 2))
        val cloudConfig = viewModel.cloudConfig
        val state = Lifecycle.State.CREATED
        val lifecycle = lifecycle
        // Declared before launch so the collector can cancel its own coroutine.
        var job: Job? = null
        // Collect the config while the activity is at least CREATED
        job = lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(state) {
                cloudConfig.collect { config ->
                    if (config != null && config.hasConfig()) {
                        binding.urlEdit.setText(config.url)
                        binding.accountEdit.setText(config.account)
                        binding.passwordEdit.setText(config.password)
                        // Stops collecting after the first filled config, so later emissions
                        // never overwrite what the user typed.
                        job?.cancel()
                    }
                }
            }
        }
        // Runs after the collector is launched. Empty configs are skipped, so the fields stay empty
        // until a real config arrives.
        viewModel.loadConfig(lazyAccountId)
    }

}
