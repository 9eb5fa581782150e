/*
 * Drives a dot indicator from ViewPager callbacks by turning adapter positions into dot indexes
 * and passing each one to the indicator's updateIndicator. The indicator's followScroll flag
 * chooses the path. When it is set, onPageScrolled reports every scroll step with its fractional
 * offset and a direction. When it is clear, onPageSelected reports only settled pages, with offset
 * 0 and direction false. When looping is set, adapter positions 0 and count+1 count as copies of
 * the last and first dot.
 */
package app.banner;

import androidx.viewpager.widget.ViewPager;

import com.android.bonn.fast.widget.banner.ViewPagerIndicator;

// ViewPager, 它将自身与循环视图页面指示器连接起来
public final class IndicatorPageListener implements ViewPager.OnPageChangeListener {
    
    // 指示器的引用
    public final ViewPagerIndicator indicator;
    
    // 上一次的像素偏移
    public int lastPosition;
    
    // 构造函数
    public IndicatorPageListener(final ViewPagerIndicator indicator) {
        this.indicator = indicator;
        // Starts at -1, and -1/10 is 0 in integer division, so the first scroll callback compares
        // against bucket 0.
        this.lastPosition = -1;
    }
    
    @Override
    public void onPageScrolled(final int position, final float offset, final int offsetPx) {
        final ViewPagerIndicator indicator = this.indicator;
        // Begins from the indicator's stored direction, which stays unchanged while the pixel
        // offset remains in the same 10-pixel bucket; going from 23 to 27 keeps it, and going from
        // 23 to 31 sets forward.
        boolean isForward = indicator.forward;
        // 仅在指示器跟随滚动时处理
        if (indicator.followScroll) {
            // 获取上一次的像素偏移
            final int lastPosition = this.lastPosition;
            // 根据上一次和当前的像素偏移，确定动画的方向
            if (lastPosition / 10 > offsetPx / 10) {
                // 设置动画方向为向后
                isForward = false;
            } else if (lastPosition / 10 < offsetPx / 10) {
                // 设置动画方向为向前
                isForward = true;
            }
            // 获取指示器的数量
            final int size = this.indicator.count;
            int dotIndex = 0;
            if (size > 0) {
                // Without looping the position wraps by modulo, so with 3 dots position 4 maps to
                // dot 1.
                if (!this.indicator.looping) {
                    // 未循环时直接取模计算点索引
                    final int index = position % size;
                    // 请求动画，并传入所有相关信息
                    this.indicator.updateIndicator(offset, index, isForward);
                } else {
                    if (size > 0) {
                        // With looping and 3 dots the adapter has positions 0 to 4: position 0
                        // maps to dot 2, position 4 maps to dot 0, and positions 1 to 3 map to
                        // dots 0 to 2.
                        if (position == 0) {
                            // 如果当前位置为0，则点索引为size - 1
                            dotIndex = size - 1;
                        } else if (position == size + 1) {
                            // 如果当前位置为size + 1，则点索引为0
                            dotIndex = 0;
                        } else {
                            // 否则，点索引为当前位置 - 1
                            dotIndex = position - 1;
                        }
                    }
                    // 请求动画，并传入所有相关信息
                    this.indicator.updateIndicator(offset, dotIndex, isForward);
                }
            }
            // 更新上一次的像素偏移
            this.lastPosition = offsetPx;
        }
    }
    
    @Override
    public void onPageSelected(final int pos) {
        final ViewPagerIndicator indicator = this.indicator;
        // 仅在指示器不跟随滚动时处理
        if (!indicator.followScroll) {
            // 获取数据集的大小
            final int size = indicator.count;
            // 初始化索引为0
            int index = 0;
            // A count of 0 or less gets no update on either path.
            if (size > 0 && !indicator.looping) {
                // 计算虚拟位置
                index = pos % size;
                // 设置指示器动画
                indicator.updateIndicator(0.0f, index, false);
            } else if (size > 0 && indicator.looping) {
                if (pos == 0) {
                    // 设定虚拟位置
                    index = size - 1;
                } else if (pos == size + 1) {
                    // 设定虚拟位置
                    index = 0;
                } else {
                    // 设定虚拟位置
                    index = pos - 1;
                }
                // 设置动画效果
                indicator.updateIndicator(0.0f, index, false);
            }
        }
    }
    
    @Override
    public void onPageScrollStateChanged(final int state) {
        // 空实现
    }
}
