/*
 * Lets a Lottie composition result be passed as a Boolean function, rechecked on every call.
 */
package app.compose.util

import com.airbnb.lottie.compose.LottieCompositionResult

internal class CompositionStateLambda(private val compositionResult: LottieCompositionResult,private val type: Int) : Function0<Boolean> {
    /**
     * 0: finished either way; 1: failed; 2: still pending; any other type: loaded.
     */
    override fun invoke() = when (type) {
        0->{
            compositionResult.value != null || compositionResult.error != null
        }
        1->{
            compositionResult.error != null
        }
        2->{
            compositionResult.value == null && compositionResult.error == null
        }
        else -> {
            compositionResult.value != null
        }
    }
}
