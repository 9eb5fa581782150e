/*
 * A final onScrolled keeps a private offset clamped to 0..maxOffset and adds dy only when moving
 * away from the bound it sits on; since maxOffset is fixed at 0, offset stays 0 and no hook is
 * offered to subclasses.
 */
package com.seldevex.android.base.utils

import androidx.recyclerview.widget.RecyclerView

abstract class OnScrollChangeListener2() : RecyclerView.OnScrollListener() {
    private val maxOffset = 0

    /**
     * 滑动开始距离
     */
    private var offset: Int = 0

    final override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)

        // 判断滚动的距离有没有超过最大的距离
        if (offset > maxOffset) {
            offset = maxOffset
        } else if (offset < 0) {
            offset = 0
        }

        // 处理滚动的距离
        if (offset < maxOffset && dy > 0 || offset > 0 && dy < 0) {
            offset += dy
        }
    }
}
