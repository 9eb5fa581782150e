package com.seldevex.android.base.views

import android.widget.EdgeEffect
import androidx.recyclerview.widget.RecyclerView
import app.cells.BounceEdgeEffect

/**
 * Bounce edge effect factory class for creating BounceEdgeEffect objects
 * with direction support.
 */
class BounceEdgeEffectFactory : RecyclerView.EdgeEffectFactory() {
    /**
     * @param view The RecyclerView to create EdgeEffect for
     * @param direction The direction of the edge for which to create the
     *                  EdgeEffect. This can be `DIRECTION_LEFT`,
     *                  `DIRECTION_TOP`, `DIRECTION_RIGHT` or `
     *                  DIRECTION_BOTTOM`.
     */
    override fun createEdgeEffect(
        view: RecyclerView,
        direction: Int
    ): EdgeEffect = BounceEdgeEffect(direction, view, view.context)
}
