package app.dispatch2

import com.airbnb.lottie.AsyncUpdates
import com.airbnb.lottie.LottieDrawable
import com.airbnb.lottie.model.layer.CompositionLayer
import com.airbnb.lottie.utils.LottieValueAnimator

/*
 * AnimatorUpdateDispatcher kind 0 is Lottie's own progress listener of a LottieDrawable (the registry
 * serves Lottie): the members it reads that LottieDrawable doesn't offer under those names. The drawable's
 * composition layer and animator are private fields of LottieDrawable, read here through Java reflection.
 */

val LottieDrawable.asyncUpdateMode: AsyncUpdates? get() = asyncUpdates

val LottieDrawable.layerGroup: CompositionLayer?
    get() = LottieDrawable::class.java.getDeclaredField("compositionLayer").apply { isAccessible = true }.get(this) as CompositionLayer?

val LottieDrawable.animator: LottieValueAnimator
    get() = LottieDrawable::class.java.getDeclaredField("animator").apply { isAccessible = true }.get(this) as LottieValueAnimator

fun LottieValueAnimator.getAbsoluteValue(): Float = animatedValueAbsolute
