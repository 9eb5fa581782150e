// Stand-in for the drawer interface of com.github.zhpanvip:viewpagerindicator (not served by the registry):
// draws an indicator's sliders on a canvas. Only the member the app calls (TypedDispatcher).
package com.zhpan.indicator.drawer;

import android.graphics.Canvas;

public interface IDrawer {
    void draw(Canvas canvas);
}
