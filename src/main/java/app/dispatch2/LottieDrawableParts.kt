package app.dispatch2

import com.airbnb.lottie.AsyncUpdates
import com.airbnb.lottie.LottieDrawable
import com.airbnb.lottie.model.layer.CompositionLayer
import com.airbnb.lottie.utils.LottieValueAnimator

/*
 * AnimatorUpdateDispatcher kind 0 is Lottie's own progress listener of a LottieDrawable (the registry
 * serves Lottie): the names it uses, pointed at the real Lottie classes. The drawable's composition
 * layer and animator are private fields of LottieDrawable, read here through Java reflection.
 */
typealias AnimatedDrawable = LottieDrawable
typealias AsyncUpdateMode = AsyncUpdates

val LottieDrawable.asyncUpdateMode: AsyncUpdates? get() = asyncUpdates

val LottieDrawable.layerGroup: CompositionLayer?
    get() = LottieDrawable::class.java.getDeclaredField("compositionLayer").apply { isAccessible = true }.get(this) as CompositionLayer?

val LottieDrawable.animator: LottieValueAnimator
    get() = LottieDrawable::class.java.getDeclaredField("animator").apply { isAccessible = true }.get(this) as LottieValueAnimator

fun LottieValueAnimator.getAbsoluteValue(): Float = animatedValueAbsolute
