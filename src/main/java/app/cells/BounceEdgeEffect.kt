/*
 * Replaces a list's glow edge effect with a pull that moves the view itself. Pulls add translation
 * in proportion to the view's size. A release or a fling starts a spring that brings the
 * translation back to 0. Any new pull cancels the running spring.
 */
package app.cells

import android.content.Context
import android.graphics.Canvas
import android.widget.EdgeEffect
import androidx.dynamicanimation.animation.DynamicAnimation
import androidx.dynamicanimation.animation.SpringAnimation
import androidx.dynamicanimation.animation.SpringForce
import androidx.recyclerview.widget.RecyclerView

/**
 * Edge effect that moves the list with the finger when it is pulled past its edge, and springs it
 * back on release or fling, instead of drawing the glow.
 */
class BounceEdgeEffect(
    private val direction: Int,
    private val view: RecyclerView,
    context: Context
) : EdgeEffect(context) {

    /**
     * Holds the spring of the last release or fling. It is null until the first one.
     */
    private var translationAnim: SpringAnimation? = null

    /**
     * Top and bottom edges move translationY, and left and right edges move translationX.
     */
    private val vertical get() = direction == RecyclerView.EdgeEffectFactory.DIRECTION_TOP ||
        direction == RecyclerView.EdgeEffectFactory.DIRECTION_BOTTOM

    /**
     * Bottom and right pulls move the view toward negative translation, so it always moves away
     * from the edge being pulled.
     */
    private val sign get() = if (direction == RecyclerView.EdgeEffectFactory.DIRECTION_BOTTOM ||
        direction == RecyclerView.EdgeEffectFactory.DIRECTION_RIGHT) -1 else 1

    override fun onPull(deltaDistance: Float) {
        super.onPull(deltaDistance)
        handlePull(deltaDistance)
    }

    override fun onPull(deltaDistance: Float, displacement: Float) {
        super.onPull(deltaDistance, displacement)
        handlePull(deltaDistance)
    }

    private fun handlePull(deltaDistance: Float) {
        translationAnim?.cancel()
        val size = if (vertical) view.height else view.width
        // For example, a 1000 px tall view pulled at the bottom with deltaDistance 0.1 moves by -1
        // * 1000 * 0.1 * 0.2 = -20 px.
        val delta = sign * size * deltaDistance * OVERSCROLL_FRACTION
        if (vertical) view.translationY += delta else view.translationX += delta
    }

    override fun onRelease() {
        super.onRelease()
        val current = if (vertical) view.translationY else view.translationX
        // A spring starts only if the view is displaced. Releasing at 0 leaves the last spring as
        // it was.
        if (current != 0f) {
            translationAnim = createAnim().also { it.start() }
        }
    }

    override fun onAbsorb(velocity: Int) {
        super.onAbsorb(velocity)
        translationAnim?.cancel()
        // The fling velocity is halved and signed away from the edge that was hit.
        translationAnim = createAnim().setStartVelocity(sign * velocity * FLING_FRACTION).also { it.start() }
    }

    private fun createAnim(): SpringAnimation =
        SpringAnimation(view, if (vertical) DynamicAnimation.TRANSLATION_Y else DynamicAnimation.TRANSLATION_X)
            .setSpring(
                SpringForce()
                    .setFinalPosition(0f)
                    .setDampingRatio(SpringForce.DAMPING_RATIO_MEDIUM_BOUNCY)
                    .setStiffness(SpringForce.STIFFNESS_LOW)
            )

    /**
     * Returning false draws nothing and asks for no further frame.
     */
    override fun draw(canvas: Canvas): Boolean = false

    /**
     * Reports finished whenever no spring is running, also while a pull is held.
     */
    override fun isFinished(): Boolean = translationAnim?.isRunning != true

    private companion object {
        const val OVERSCROLL_FRACTION = 0.2f
        const val FLING_FRACTION = 0.5f
    }
}
