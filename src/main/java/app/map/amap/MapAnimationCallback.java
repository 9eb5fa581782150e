/*
 * Adapts a Kotlin no-argument function to AMap's cancelable animation callback: onFinish runs the
 * function and onCancel does nothing, so the action follows only an animation that completes.
 */
package app.map.amap;

import com.amap.api.maps.AMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MapAnimationCallback implements AMap.CancelableCallback {
    public final Function0<Unit> callback;

    @Override // com.amap.api.maps.AMap.CancelableCallback
    public final void onCancel() {
    }

    public MapAnimationCallback(Function0<Unit> action) {
        this.callback = action;
    }

    @Override // com.amap.api.maps.AMap.CancelableCallback
    public final void onFinish() {
        Function0<Unit> action = this.callback;
        // With a null action, finishing has no effect.
        if (action != null) {
            action.invoke();
        }
    }
}
