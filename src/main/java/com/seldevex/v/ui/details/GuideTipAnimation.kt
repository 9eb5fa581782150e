package com.seldevex.v.ui.details

import android.view.animation.Animation
import android.view.animation.ScaleAnimation

/** The entrance of a guide's tip view: it grows from nothing to full size about its centre. */
internal fun guideTipAnimation(): ScaleAnimation =
    ScaleAnimation(
        0f, 1f, 0f, 1f,
        Animation.RELATIVE_TO_SELF, 0.5f,
        Animation.RELATIVE_TO_SELF, 0.5f
    ).apply { duration = 300L }
