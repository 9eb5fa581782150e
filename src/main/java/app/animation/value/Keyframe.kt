package app.animation.value

/** A Lottie keyframe of any value type. */
typealias Keyframe = com.airbnb.lottie.value.Keyframe<*>
