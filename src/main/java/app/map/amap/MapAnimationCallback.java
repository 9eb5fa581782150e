package app.map.amap;

import com.amap.api.maps.AMap;

import callbacks.Action;

/**
 * Runs the optional action when a map animation finishes. Cancellation runs nothing.
 */
public final class MapAnimationCallback implements AMap.CancelableCallback {
    public final Action callback;

    @Override // com.amap.api.maps.AMap.CancelableCallback
    public final void onCancel() {
    }

    public MapAnimationCallback(Action action) {
        this.callback = action;
    }

    @Override // com.amap.api.maps.AMap.CancelableCallback
    public final void onFinish() {
        Action action = this.callback;
        if (action != null) {
            action.invoke();
        }
    }
}
