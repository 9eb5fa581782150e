// Stand-in for the bonn fast widget library (com.android.bonn.fast.widget): where a ShapeOfView gets its
// clip path from.
package com.android.bonn.fast.widget.view.shape.manager

import android.graphics.Path

class ClipPathManager {
    interface ClipPathCreator {
        fun createClipPath(width: Int, height: Int): Path
        fun requiresBitmap(): Boolean
    }
}
