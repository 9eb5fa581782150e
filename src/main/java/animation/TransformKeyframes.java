/*
 * Holds one animation for each transform component (anchor point, position, scale, rotation, skew,
 * skew angle and three opacities), built from TransformData and left null when the data lacks it.
 * A layer registers them through addAnimations, and update pushes one progress value to every
 * non-null component. getMatrix or getMatrixAt then read their current values into the single
 * shared matrix, so each call overwrites the matrix the previous call returned. setValueCallback
 * lets callers override a component, creating a constant-valued placeholder when none exists.
 */
package animation;

import layer.BaseLayer;
import model.TransformData;
import properties.AnimatableProperty;
import value.KeyframeData;
import value.ScaleXY;
import value.ValueCallback;

import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.PointF;

import androidx.annotation.Nullable;

import java.util.Collections;

public final class TransformKeyframes {
    public BaseKeyframe opacity;
    public BaseKeyframe startOpacity;
    public BaseKeyframe endOpacity;
    public BaseKeyframe anchorPoint;
    public BaseKeyframe position;
    public BaseKeyframe scale;
    public BaseKeyframe rotation;
    @Nullable
    public KeyframeList skew;
    public final boolean autoOrient;
    /**
     * rotationMatrix, skewMatrix, skewRotationMatrix and matrixValues are allocated in the
     * constructor only when skew data exists, and getMatrix uses them only inside its skew branch.
     */
    @Nullable public final Matrix rotationMatrix;
    @Nullable
    public final Matrix skewMatrix;
    @Nullable
    public final Matrix skewRotationMatrix;
    @Nullable
    public KeyframeList skewAngle;
    @Nullable public final float[] matrixValues;
    /**
     * Reused output of both getMatrix and getMatrixAt; every caller receives this same instance.
     */
    public final Matrix matrix = new Matrix();

    public TransformKeyframes(TransformData data) {
        anchorPoint = data.anchorPoint == null ? null : data.anchorPoint.createAnimation();
        position = data.position == null ? null : data.position.createAnimation();
        scale = data.scale == null ? null : data.scale.createAnimation();
        rotation = data.rotation == null ? null : data.rotation.createAnimation();
        skew = data.skew == null ? null : data.skew.createAnimation();
        autoOrient = data.autoOrient;
        // The scratch objects are tied to skew at construction because these fields are final and
        // cannot be assigned later.
        if (skew != null) {
            rotationMatrix = new Matrix();
            skewMatrix = new Matrix();
            skewRotationMatrix = new Matrix();
            matrixValues = new float[9];
        } else {
            rotationMatrix = null;
            skewMatrix = null;
            skewRotationMatrix = null;
            matrixValues = null;
        }
        skewAngle = data.skewAngle == null ? null : data.skewAngle.createAnimation();

        // Unlike the start and end opacities below, there is no else branch; the field's default
        // null stands when the data has no opacity.
        if (data.opacity != null) {
            opacity = data.opacity.createAnimation();
        }
        if (data.startOpacity != null) {
            startOpacity = data.startOpacity.createAnimation();
        } else {
            startOpacity = null;
        }

        if (data.endOpacity != null) {
            endOpacity = data.endOpacity.createAnimation();
        } else {
            endOpacity = null;
        }
    }

    /**
     * Passes all nine components to the layer, including any that are null.
     */
    public final void addAnimations(BaseLayer baseLayer) {
        baseLayer.addAnimation(opacity);
        baseLayer.addAnimation(startOpacity);
        baseLayer.addAnimation(endOpacity);
        baseLayer.addAnimation(anchorPoint);
        baseLayer.addAnimation(position);
        baseLayer.addAnimation(scale);
        baseLayer.addAnimation(rotation);
        baseLayer.addAnimation(skew);
        baseLayer.addAnimation(skewAngle);
    }

    /**
     * Null components are skipped, and each present one receives the same progress value.
     */
    public final void update(float progress) {
        if (opacity != null) {
            opacity.update(progress);
        }

        if(startOpacity!=null){
            startOpacity.update(progress);
        }

        if(endOpacity!=null){
            endOpacity.update(progress);
        }

        if (anchorPoint != null) {
            anchorPoint.update(progress);
        }
        if (position != null) {
            position.update(progress);
        }
        if (scale != null) {
            scale.update(progress);
        }
        if (rotation != null) {
            rotation.update(progress);
        }
        if (skew != null) {
            skew.update(progress);
        }
        if (skewAngle != null) {
            skewAngle.update(progress);
        }
    }

    /**
     * Returns true when property names a component handled here. For anchor, position, scale,
     * rotation and the opacities, a missing animation is replaced by a StaticKeyframe around a
     * fixed value (a new PointF, a new ScaleXY, rotation 0, opacity 100), so the callback alone
     * drives it from then on.
     */
    public final boolean setValueCallback(Object property, ValueCallback callback) {
        if (property == AnimatableProperty.ANCHOR_POINT) {
            if (anchorPoint == null) {
                anchorPoint = new StaticKeyframe(callback, new PointF());
            } else {
                anchorPoint.setValueCallback(callback);
            }
        } else if (property == AnimatableProperty.POSITION) {
            if (position == null) {
                position = new StaticKeyframe(callback, new PointF());
            } else {
                position.setValueCallback(callback);
            }
        } else {
            // The split x/y callbacks only apply to a split position; otherwise the checks below go on
            if (property == AnimatableProperty.POSITION_X) {
                // When position is not a LocationPoint2, a POSITION_X property matches none of the
                // later branches and the method returns false.
                if (position instanceof LocationPoint2) {
                    LocationPoint2 split = (LocationPoint2) position;
                    ValueCallback previousCallback = split.xCallback;
                    split.xCallback = callback;
                    return true;
                }
            }
            if (property == AnimatableProperty.POSITION_Y) {
                if (position instanceof LocationPoint2) {
                    LocationPoint2 split = (LocationPoint2) position;
                    ValueCallback previousCallback = split.yCallback;
                    split.yCallback = callback;
                    return true;
                }
            }
            if (property == AnimatableProperty.SCALE) {
                if (scale == null) {
                    scale = new StaticKeyframe(callback, new ScaleXY());
                } else {
                    scale.setValueCallback(callback);
                }
            } else if (property == AnimatableProperty.ROTATION) {
                if (rotation == null) {
                    rotation = new StaticKeyframe(callback, 0f);
                } else {
                    rotation.setValueCallback(callback);
                }
            } else if ((Object) property == Integer.valueOf(3)) {
                if (opacity == null) {
                    opacity = new StaticKeyframe(callback, 100);
                } else {
                    opacity.setValueCallback(callback);
                }
            } else if (property == AnimatableProperty.START_OPACITY) {
                if (startOpacity == null) {
                    startOpacity = new StaticKeyframe(callback, 100f);
                } else {
                    startOpacity.setValueCallback(callback);
                }
            } else if (property == AnimatableProperty.END_OPACITY) {
                if (endOpacity == null) {
                    endOpacity = new StaticKeyframe(callback, 100f);
                } else {
                    endOpacity.setValueCallback(callback);
                }
            } else if (property == AnimatableProperty.SKEW) {
                // Skew and skew angle get a one-keyframe list at 0 rather than a StaticKeyframe,
                // and the callback is set on it whether the list is new or already existed.
                if (skew == null) {
                    skew = new KeyframeList(Collections.singletonList(new KeyframeData(0f)));
                }
                skew.setValueCallback(callback);
            } else if (property == AnimatableProperty.SKEW_ANGLE) {
                if (skewAngle == null) {
                    skewAngle = new KeyframeList(Collections.singletonList(new KeyframeData(0f)));
                }
                skewAngle.setValueCallback(callback);
            } else {
                return false;
            }
        }
        return true;
    }

    /**
     * Zeroes all nine entries; matrixValues is non-null only when skew existed at construction.
     */
    public final void resetMatrixValues() {
        for (int i = 0; i < 9; i++) {
            matrixValues[i] = 0;
        }
    }
    /**
     * Builds the matrix with pre-operations, so a point is transformed in reverse call order. It
     * is first moved by minus the anchor point, then scaled, skewed, rotated and finally
     * translated by position. Zero translations, zero rotation and a scale of exactly (1, 1) are
     * skipped.
     */
    public final Matrix getMatrix() {
        matrix.reset();
        if (position != null) {
            PointF position = (PointF) this.position.getValue();
            if (position != null && (position.x != 0 || position.y != 0)) {
                matrix.preTranslate(position.x, position.y);
            }
        }
        // Auto-orient replaces the rotation component with the heading from the position now to
        // the position 0.0001 later. Example: moving from (0, 0) to (0, 1) gives atan2(1, 0),
        // which is 90 degrees.
        if (autoOrient) {
            if (position != null) {
                float progress = this.position.progress;
                PointF position2 = (PointF) this.position.getValue();
                float x = position2.x;
                float y = position2.y;
                // Progress is restored right after sampling, so the nudge does not carry over into
                // later reads.
                this.position.setProgress(progress + .0001f);
                PointF newPosition = (PointF) this.position.getValue();
                this.position.setProgress(progress);
                double rotation = Math.toDegrees(Math.atan2(newPosition.y - y, newPosition.x - x));
                matrix.preRotate((float) rotation);
            }
        } else if (rotation != null) {
            float rotation;
            // A StaticKeyframe placeholder yields a boxed Float through its callback; any other
            // rotation animation is cast to KeyframeList and read as a float.
            if (this.rotation instanceof StaticKeyframe) {
                rotation = (Float) this.rotation.getValue();
            } else {
                rotation = ((KeyframeList) this.rotation).getFloatValue();
            }
            if (rotation != 0) {
                matrix.preRotate(rotation);
            }
        }
        if (skew != null) {
            // The angle becomes the cos and sin of (90 - angle). With angle 0, or with no
            // skew-angle animation, mCos = 0 and mSin = 1.
            float mCos = skewAngle == null ? 0 : (float) Math.cos(Math.toRadians(-skewAngle.getFloatValue() + 90));
            float mSin = skewAngle == null ? 1 : (float) Math.sin(Math.toRadians(-skewAngle.getFloatValue() + 90));
            // The shear factor is the tangent of the skew in degrees; a skew of 45 gives 1.
            float aTan = (float) Math.tan(Math.toRadians(skew.getFloatValue()));
            resetMatrixValues();
            // rotationMatrix gets [[mCos, mSin], [-mSin, mCos]] in its upper 2x2 block, with the
            // other entries zero and the final diagonal entry 1.
            matrixValues[Matrix.MSCALE_X] = mCos;
            matrixValues[Matrix.MSKEW_X] = mSin;
            matrixValues[Matrix.MSKEW_Y] = -mSin;
            matrixValues[Matrix.MSCALE_Y] = mCos;
            matrixValues[Matrix.MPERSP_2] = 1;
            rotationMatrix.setValues(matrixValues);

            resetMatrixValues();
            // skewMatrix is a pure vertical shear: y' = aTan * x + y.
            matrixValues[Matrix.MSCALE_X] = 1;
            matrixValues[Matrix.MSKEW_Y] = aTan;
            matrixValues[Matrix.MSCALE_Y] = 1;
            matrixValues[Matrix.MPERSP_2] = 1;
            skewMatrix.setValues(matrixValues);

            resetMatrixValues();
            // skewRotationMatrix is the transpose of rotationMatrix, which for these cos and sin
            // values is its inverse.
            matrixValues[Matrix.MSCALE_X] = mCos;
            matrixValues[Matrix.MSKEW_Y] = mSin;
            matrixValues[Matrix.MSKEW_X] = -mSin;
            matrixValues[Matrix.MSCALE_Y] = mCos;
            matrixValues[Matrix.MPERSP_2] = 1;
            skewRotationMatrix.setValues(matrixValues);

            // The product skewRotation x skew x rotation rotates into the skew axis, shears, and
            // rotates back, so the shear acts along the direction set by skewAngle.
            skewMatrix.preConcat(rotationMatrix);
            skewRotationMatrix.preConcat(skewMatrix);
            matrix.preConcat(skewRotationMatrix);
        }
        if(scale!=null){
            ScaleXY scaleXY = (ScaleXY) this.scale.getValue();
            if(scaleXY!=null&&(scaleXY.x!=1||scaleXY.y!=1)){
                matrix.preScale(scaleXY.x,scaleXY.y);
            }
        }

        if(anchorPoint!=null){
            PointF anchorPoint = (PointF) this.anchorPoint.getValue();
            if(anchorPoint!=null&&(anchorPoint.x!=0||anchorPoint.y!=0)){
                matrix.preTranslate(-anchorPoint.x,-anchorPoint.y);
            }
        }
        return matrix;
    }

    /**
     * Builds a partial transform for a fraction of the current values without changing any
     * animation's progress. Translation scales linearly, scale is raised to the power progress,
     * and rotation is multiplied by progress. Example: progress 0.5 with scale 4 gives 2, and
     * progress 0 gives the identity because pow(x, 0) is 1.
     */
    public final Matrix getMatrixAt(float progress) {
        PointF position = this.position == null ? null : (PointF) this.position.getValue();
        ScaleXY scale = this.scale == null ? null : (ScaleXY) this.scale.getValue();
        matrix.reset();

        if (position != null) {
            matrix.preTranslate(position.x * progress, position.y * progress);
        }
        if (scale != null) {
            double scaleX = scale.x;
            double scaleY = scale.y;
            matrix.preScale((float) Math.pow(scaleX, progress), (float) Math.pow(scaleY, progress));
        }
        if (rotation != null) {
            // Rotation is read through getValue as a Float, not through getFloatValue as in
            // getMatrix. The pivot is the anchor point, or the origin when there is no anchor
            // animation.
            float rotation = (Float) this.rotation.getValue();
            PointF anchorPoint = this.anchorPoint == null ? null : (PointF) this.anchorPoint.getValue();
            matrix.preRotate(rotation * progress, anchorPoint == null ? 0 : anchorPoint.x, anchorPoint == null ? 0 : anchorPoint.y);
        }
        return matrix;
    }
}
