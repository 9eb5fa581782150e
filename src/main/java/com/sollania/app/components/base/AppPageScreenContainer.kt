package com.sollania.app.components.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.ActivityNavigator

abstract class AppPageScreenContainer : AppCompatActivity() {
    /** The screen's content; by default [ContainerView]. */
    @Composable
    open fun renderContent() {
        ContainerView()
    }

    /** The screen's content, for subclasses that supply it here; by default [TwoDContent]. */
    @Composable
    open fun ContainerView() {
        TwoDContent()
    }

    /** The screen's content, for subclasses that supply it here. */
    @Composable
    open fun TwoDContent() {
    }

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
