/*
 * Plain mutable holder for one path animation's point lists, offsets, animator, phase, path
 * measure and owning map view. It has no behaviour.
 */
package app.textlayout;

import android.animation.ValueAnimator;
import android.graphics.PathMeasure;

import java.util.ArrayList;

public final class PathAnimationState {
    public com.seldevex.app.mood.view.TrackLineMapView navigationHandler;
    public ArrayList startPoints;
    public ArrayList endPoints;
    public float startOffset;
    public float endOffset;
    public ValueAnimator animator;
    public int phase;
    public PathMeasure pathMeasure;
}
