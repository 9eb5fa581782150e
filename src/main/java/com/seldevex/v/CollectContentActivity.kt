/*
 * Accepts text sent to the app with ACTION_SEND, checks the user session first, then loads a
 * bookmark for the shared text through BookmarkViewModel and hands the loaded result to
 * ActionHandler. Each path that cannot continue finishes the activity instead of leaving an empty
 * screen.
 */
package com.seldevex.v

import app.ui.ConfirmDialogs
import app.ui.actions.ActionHandler
import strings.orDefault
import app.ui.outline.setVisibleWithAnimation
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import com.seldevex.datasource.UserSession
import com.seldevex.v.databinding.ActivityCollectContentBinding
import com.seldevex.v.ui.main.vm.BookmarkViewModel
import com.blankj.utilcode.util.ToastUtils

/**
 * Handles text shared into the app: a link opens the save sheet, which closes the screen when dismissed.
 */
class CollectContentActivity : AppCompatActivity() {

    private val viewModel: BookmarkViewModel by viewModels()

    lateinit var binding: ActivityCollectContentBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityCollectContentBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Without a session, confirming the prompt finishes the activity, and the early return
        // keeps the container hidden and the intent unread.
        if (!UserSession.isLoggedIn()) {
            ConfirmDialogs.show(this, "请登录后使用该功能能", null, true, null) {
                finish()
            }
            return
        }
        binding.container.setVisibleWithAnimation(true)
        when (intent?.action) {
            Intent.ACTION_SEND -> {
                // The shared text is used as the link and goes through orDefault("") before the
                // emptiness check; an empty value shows a short failure toast and closes.
                val url = intent.getStringExtra(Intent.EXTRA_TEXT).orDefault("")
                if (url.isNotEmpty()) {
                    // Success opens the save sheet for the link, failure closes; both wait for the load to
                    // settle.
                    viewModel.loadBookmark(url).observe(this) { result ->
                        result.onSuccess {
                            ActionHandler(this, 11)(it)
                        }.onFailure {
                            finish()
                        }
                    }
                } else {
                    ToastUtils.showShort("收藏失败")
                    finish()
                }
            }

            else -> {
                // Any action other than ACTION_SEND, including a null intent, closes the screen at
                // once.
                finish()
            }
        }
    }
}
