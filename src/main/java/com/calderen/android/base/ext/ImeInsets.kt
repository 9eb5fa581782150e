package com.calderen.android.base.ext

import android.view.View
import androidx.core.view.ViewCompat

/** Hands the keyboard height (px) to [onHeightChanged] on every frame of the keyboard's show and hide animation. */
fun View.applyImeInsets(onHeightChanged: (Int) -> Unit) {
    ViewCompat.setWindowInsetsAnimationCallback(this, ImeInsetsCallback { onHeightChanged(it.toInt()) })
}
