// Stand-in for the page indicator of com.github.zhpanvip:viewpagerindicator (not served by the registry):
// the indicator's look (slider colours and sizes, style, slide mode) and its pages. Only the members the app
// uses (MoodFragmentShareContainer).
package com.zhpan.indicator;

public class IndicatorOptions {
    private int normalSliderColor;
    private int checkedSliderColor;
    private int indicatorStyle;
    private int slideMode;
    private float sliderHeight;
    private float normalSliderWidth;
    private float checkedSliderWidth;
    private float sliderGap;
    private int pageSize;
    private int currentPosition;
    private float slideProgress;

    public int getNormalSliderColor() { return normalSliderColor; }
    public void setNormalSliderColor(int value) { normalSliderColor = value; }
    public int getCheckedSliderColor() { return checkedSliderColor; }
    public void setCheckedSliderColor(int value) { checkedSliderColor = value; }
    public int getIndicatorStyle() { return indicatorStyle; }
    public void setIndicatorStyle(int value) { indicatorStyle = value; }
    public int getSlideMode() { return slideMode; }
    public void setSlideMode(int value) { slideMode = value; }
    public float getSliderHeight() { return sliderHeight; }
    public void setSliderHeight(float value) { sliderHeight = value; }
    public float getNormalSliderWidth() { return normalSliderWidth; }
    public void setNormalSliderWidth(float value) { normalSliderWidth = value; }
    public float getCheckedSliderWidth() { return checkedSliderWidth; }
    public void setCheckedSliderWidth(float value) { checkedSliderWidth = value; }
    public float getSliderGap() { return sliderGap; }
    public void setSliderGap(float value) { sliderGap = value; }
    public int getPageSize() { return pageSize; }
    public void setPageSize(int value) { pageSize = value; }
    public int getCurrentPosition() { return currentPosition; }
    public void setCurrentPosition(int value) { currentPosition = value; }
    public float getSlideProgress() { return slideProgress; }
    public void setSlideProgress(float value) { slideProgress = value; }
}
