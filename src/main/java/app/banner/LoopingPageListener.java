/*
 * Keeps a looping ViewPager's autoplay timer and its wraparound in step with page changes. Each
 * selection records the new position and restarts the delayed autoplay task. When scrolling
 * settles on an edge copy, the pager jumps without animation to the matching real page.
 */
package app.banner;

import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import com.android.bonn.fast.widget.banner.LoopingViewPager;

// 循环ViewPager的页面监听器
public final class LoopingPageListener implements ViewPager.OnPageChangeListener {
    
    // 循环ViewPager的引用
    @NonNull
    public final LoopingViewPager viewPager;
    
    /**
     * 构造函数
     * @param viewPager 循环ViewPager的引用
     */
    public LoopingPageListener(@NonNull LoopingViewPager viewPager) {
        this.viewPager = viewPager;
    }
    
    @Override
    public void onPageScrolled(final int position, final float offset, final int offsetPx) {
        // 读取静态字段，结果未使用
        final int pageOffset = LoopingViewPager.pageOffset;
    }
    
    /**
     * Removing the task before posting it again means the delay counts from the latest selection
     * instead of piling up runs.
     */
    @Override
    public void onPageSelected(final int newPosition) {
        // 记录上一次位置
        final int lastPosition = this.viewPager.currentPos;
        // 更新当前位置
        this.viewPager.currentPos = newPosition;
        // 获取主线程处理器
        final Handler mainHandler = this.viewPager.handler;
        // 取消之前的自动播放任务
        mainHandler.removeCallbacks(this.viewPager.autoPlayTask);
        // 安排新的自动播放任务
        mainHandler.postDelayed(this.viewPager.autoPlayTask, this.viewPager.autoPlayDelay);
    }
    
    @Override
    public void onPageScrollStateChanged(final int state) {
        // 读取自动播放标记，结果未使用
        final boolean autoPlay = this.viewPager.autoPlay;
        // 页面滚动状态改变时的回调
        if (state == ViewPager.SCROLL_STATE_IDLE) {
            // 检查是否启用无限循环
            if (this.viewPager.enableInfiniteScroll) {
                // 没有适配器时不处理
                if (this.viewPager.getAdapter() == null) {
                    return;
                }
                // 获取适配器项目数量
                final int itemCount = this.viewPager.getAdapter().getCount();
                // 检查项目数量
                if (itemCount < 2) {
                    // With fewer than 2 items no jump is attempted.
                    return;
                }
                // 获取当前位置
                final int currentPos = this.viewPager.getCurrentItem();
                // Jumps happen only once scrolling is idle. With 5 adapter items, position 0 jumps
                // to 3 and position 4 jumps to 1, while positions 1 to 3 stay where they are.
                if (currentPos == 0) {
                    // 跳转到倒数第二个项目
                    this.viewPager.setCurrentItem(itemCount - 2, false);
                } else if (currentPos == itemCount - 1) {
                    // 跳转到第一个实际项目
                    this.viewPager.setCurrentItem(1, false);
                }
            }
        }
    }
}
