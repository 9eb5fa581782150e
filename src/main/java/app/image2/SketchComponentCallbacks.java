/*
 * Forwards Android memory callbacks to the Sketch instance for context, so the image library can
 * release memory on low-memory and trim events. Configuration changes are ignored.
 */
package app.image2;

import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.res.Configuration;

import me.panpf.sketch.Sketch;

public final class SketchComponentCallbacks implements ComponentCallbacks2 {
    /**
     * Must be set before the system delivers a memory callback, since each callback passes it to
     * Sketch.with.
     */
    public Context context;

    @Override // android.content.ComponentCallbacks2, android.content.ComponentCallbacks
    public final void onConfigurationChanged(Configuration configuration) {
    }

    @Override // android.content.ComponentCallbacks2, android.content.ComponentCallbacks
    public final void onLowMemory() {
        Sketch.with(this.context).onLowMemory();
    }

    @Override // android.content.ComponentCallbacks2
    public final void onTrimMemory(int level) {
        Sketch.with(this.context).onTrimMemory(level);
    }
}
