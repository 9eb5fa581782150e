package com.sollania.app.components.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.ActivityNavigator

abstract class AppPageScreenContainer : AppCompatActivity() {
    @Composable
    abstract fun renderContent()

    final override fun finish() {
        super.finish()
        // Called after super.finish() so the pop animations replace the pending exit transition.
        ActivityNavigator.applyPopAnimationsToPendingTransition(this)
    }

    /**
     * Final so subclasses supply their screen only through renderContent.
     */
    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(ComposeView(this).apply {
            setContent {
                renderContent()
            }
        })
    }
}
