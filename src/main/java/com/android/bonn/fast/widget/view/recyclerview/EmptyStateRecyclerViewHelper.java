/*
 * Lifecycle observer that receives the ON_DESTROY event of whichever lifecycle it is added to.
 */
package com.android.bonn.fast.widget.view.recyclerview;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

public class EmptyStateRecyclerViewHelper implements LifecycleObserver {

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
    }

}
