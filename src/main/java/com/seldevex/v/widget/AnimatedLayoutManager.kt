/*
 * A LinearLayoutManager that lets the list be dragged past its first or last item at half speed.
 * It counts that extra travel in accumulatedScroll, fades children by how far they sit above the
 * top padding, and animates a bounce back when scrolling stops. scrollVerticallyBy grows and
 * shrinks the counter, onScrollStateChanged calls animateBounce on idle, and animateBounce runs a
 * ValueAnimator whose listeners receive this manager. animTarget and pendingOffset let a new
 * bounce pick up from one it interrupts.
 */
package com.seldevex.v.widget

import app.animation.LayoutAnimatorListener
import app.animation.OffsetAnimationListener
import android.animation.ValueAnimator
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.math.MathUtils
import kotlin.math.abs

class AnimatedLayoutManager protected constructor() : LinearLayoutManager(null) {
    lateinit var animator: ValueAnimator
    var pendingOffset = 0
    var accumulatedScroll = 0
    var animTarget = 0 // 动画自己维护的目标值

    /* ---------------- 公共动画入口 ---------------- */

    fun animateBounce(reverse: Boolean) {
        val targetSign = if (reverse) -1 else 1

        if (this::animator.isInitialized && animator.isRunning) {
            // accumulatedScroll 是“真实意图”
            // animTarget 是“当前动画走到的轨道”
            // pendingOffset 只描述“打断那一瞬间的位移”
            animTarget = animTarget + accumulatedScroll - pendingOffset
            animator.cancel()
        } else {
            // With no bounce running, the animation covers the whole accumulated overscroll.
            animTarget = accumulatedScroll
        }

        val animator = ValueAnimator.ofInt(0, animTarget).apply {
            addUpdateListener(OffsetAnimationListener(this@AnimatedLayoutManager, targetSign))
            addListener(LayoutAnimatorListener(this@AnimatedLayoutManager, 1))
            addListener(LayoutAnimatorListener(this@AnimatedLayoutManager, 0))
        }

        // lerp maps accumulatedScroll 0 to 800 ms, 500 to 600 ms and 1000 to 400 ms, so a larger
        // overscroll bounces back faster.
        val duration = MathUtils.lerp(800f, 400f, accumulatedScroll / 1000f)

        animator.duration = duration.toLong()
        animator.start()
        // Stored after starting so the next call can find it running and cancel it.
        this.animator = animator
    }

    /* ---------------- 辅助 ---------------- */

    fun updateChildAlpha() {
        val topBound = paddingTop
        for (i in 0 until childCount) {
            val child = getChildAt(i) ?: continue
            // Example: a 100 px tall child whose top is 50 px above paddingTop gets alpha 0.5; one
            // flush with paddingTop gets 1.
            child.alpha = 1.0f - (topBound - child.top).toFloat() / child.height
        }
    }

    override fun onScrollStateChanged(state: Int) {
        super.onScrollStateChanged(state)

        // The last-item check runs first, so when both ends are on screen the bounce uses reverse
        // false.
        if (state == RecyclerView.SCROLL_STATE_IDLE && childCount > 0) {
            // Bounce back when the last item is reached with an accumulated overscroll
            val lastChildPosition = getPosition(getChildAt(childCount - 1)!!)
            if (lastChildPosition == itemCount - 1 && accumulatedScroll > 0) {
                animateBounce(false)
                return
            }

            // Bounce back when the first item is reached with an accumulated overscroll

            val firstChildPosition = getPosition(getChildAt(0)!!)
            if (firstChildPosition == 0 && accumulatedScroll > 0) {
                animateBounce(true)
            }

        }
    }

    override fun scrollVerticallyBy(
        dy: Int,
        recycler: RecyclerView.Recycler,
        state: RecyclerView.State
    ): Int {
        // This also guards the non-null getChildAt calls below.
        if (childCount == 0) return 0

        val scrolled = super.scrollVerticallyBy(dy, recycler, state)

        // 记录最后一个child位移累积量，处理reverse情况
        val lastVisibleItem = findLastCompletelyVisibleItemPosition()
        // Dragging back while the last item is fully visible shrinks the overscroll by the drag; a
        // counter already at or below zero is reset to 0.
        if (lastVisibleItem == itemCount - 1 && dy < 0) {
            if ((accumulatedScroll) > 0) {
                accumulatedScroll += dy
            } else {
                accumulatedScroll = 0
            }


        }

        // 记录第一个child位移累积量，处理reverse情况
        val firstVisibleItem = findFirstVisibleItemPosition()
        // Same for the first item when dragging forward; both ends share one counter.
        if (firstVisibleItem == 0 && dy > 0) {
            if ((accumulatedScroll) > 0) {
                accumulatedScroll -= dy
            } else {
                accumulatedScroll = 0
            }

        }


        val firstChild = getChildAt(0)!!
        val lastChild = getChildAt(childCount - 1)!!

        val firstChildPosition = getPosition(firstChild)
        val lastChildPosition = getPosition(lastChild)


        // Pulling down with the first item at or below its top padding plus top margin moves the
        // children by half the drag. Example: dy -30 moves them 15 px down and adds 15 to
        // accumulatedScroll; dy -1 moves nothing because of integer division.
        if (firstChildPosition == 0 && dy <= 0 && firstChild.top >= (paddingTop + firstChild.layoutParams.let {
                if (it is ViewGroup.MarginLayoutParams) {
                    it.topMargin
                } else {
                    0
                }
            })) {
            accumulatedScroll += abs(dy / 2)
            offsetChildrenVertical(-dy / 2)
            updateChildAlpha()
            // Returns what super consumed, not the extra offset, so RecyclerView only sees real
            // scrolling.
            return scrolled
        }

        // Mirror case at the end: pushing up while the last item's bottom is within the bottom
        // padding and margin adds half the drag to the overscroll.
        if (lastChildPosition == itemCount - 1 && dy >= 0 && lastChild.bottom <= (height - (lastChild.layoutParams.let {
                if (it is ViewGroup.MarginLayoutParams) {
                    it.bottomMargin
                } else {
                    0
                }
            }) - paddingBottom)) {
            offsetChildrenVertical(-dy / 2)
            accumulatedScroll += abs(dy / 2)
        }

        updateChildAlpha()
        return scrolled
    }
}
