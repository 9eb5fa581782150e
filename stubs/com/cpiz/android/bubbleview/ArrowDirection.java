// Stand-in for com.cpiz.android:bubbleview (not served by the registry): the side of the bubble its
// arrow points out of.
package com.cpiz.android.bubbleview;

public enum ArrowDirection {
    None, Left, Up, Right, Down
}
