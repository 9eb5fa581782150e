/*
 * Animates a zoom from startScale to endScale around a fixed pivot, one frame per run call. Each
 * frame asks the host's matrix helper to scale by the ratio of the target scale to the current
 * scale. It then reposts itself about every 16 ms until the interpolated progress reaches 1.
 */
package app.anim;


public final class ScaleAnimationRunner implements Runnable {
    public final PhotoViewAttacher host;

    public final float startScale;

    public final float endScale;

    public final float pivotX;

    public final float pivotY;

    public final long startTime;

    public ScaleAnimationRunner(PhotoViewAttacher helper, float startScale, float endScale, float pivotX, float pivotY) {
        this.host = helper;
        this.startScale = startScale;
        this.endScale = endScale;
        this.pivotX = pivotX;
        this.pivotY = pivotY;
        // Timing counts from construction, not from the first run, so a late first post skips
        // ahead in the animation.
        startTime = System.currentTimeMillis();
    }

    @Override
    public void run() {
        final float elapsed = (System.currentTimeMillis() - startTime) * 1.0F;
        // Progress is clamped to 1 before interpolation; for example, with a duration of 200 and
        // 100 ms elapsed, the interpolator receives 0.5.
        final float t = host.interpolator.getInterpolation(Math.min(1.0F, elapsed / host.duration));
        final float scale = startScale + t * (endScale - startScale);
        // The step is relative to the current scale: a current scale of 2 and a target of 3 passes
        // 1.5 to onScale.
        float deltaScale = scale / host.getScale();

        host.matrixHelper.onScale(deltaScale, pivotX, pivotY, 0.0F, 0.0F);

        // Schedule the next frame until the interpolation reaches its end
        if (t < 1f) {
            host.imageView.postDelayed(this, 16L);
        }
    }
}
