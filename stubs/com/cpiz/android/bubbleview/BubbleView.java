// Stand-in for com.cpiz.android:bubbleview (not served by the registry): what a view hosting a
// BubbleImpl lets it reach, its own padding.
package com.cpiz.android.bubbleview;

public interface BubbleView {
    void setSuperPadding(int left, int top, int right, int bottom);

    int getSuperPaddingLeft();

    int getSuperPaddingTop();

    int getSuperPaddingRight();

    int getSuperPaddingBottom();
}
