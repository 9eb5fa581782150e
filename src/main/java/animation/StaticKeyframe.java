/*
 * Constant-valued keyframe with no keyframe data of its own. Every read goes through the value
 * callback, which gets the fixed value as both start and end plus the current progress. It ends at
 * progress 1.
 */
package animation;

import value.KeyframeData;
import value.ValueCallback;

import java.util.Collections;

public final class StaticKeyframe extends BaseKeyframe {
    public final Object value;

    public StaticKeyframe(ValueCallback callback, Object value) {
        super(Collections.emptyList());
        setValueCallback(callback);
        this.value = value;
    }

    @Override
    public final float getEndProgress() {
        return 1f;
    }

    // The value always comes from the callback, with the fixed value as both start and end
    @Override
    public final Object getValue() {
        return valueCallback.compute(0f, 0f, value, value, progress, progress, progress);
    }

    @Override
    public final Object getValueAt(KeyframeData keyframe, float keyframeProgress) {
        return getValue();
    }

    @Override
    public final void setProgress(float progress) {
        // Only stores the new progress; nothing else is updated.
        this.progress = progress;
    }

    @Override
    public final void reset() {
        // With no callback, reset returns early and leaves all state unchanged.
        if (valueCallback == null) {
            return;
        }

        super.reset();
    }
}
