/*
 * A DisposableEffect result whose dispose throws NullPointerException.
 */
package com.sollania.app.components

import androidx.compose.runtime.DisposableEffectResult

class VideoPlayerDisposableEffect : DisposableEffectResult {
    override fun dispose() {
        throw NullPointerException()
    }
}
