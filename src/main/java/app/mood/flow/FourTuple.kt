package app.mood.flow

import java.io.Serializable

/** Four values carried together, like Pair and Triple. */
data class FourTuple<out A, out B, out C, out D>(
    @JvmField val first: A,
    @JvmField val second: B,
    @JvmField val third: C,
    @JvmField val fourth: D
) : Serializable {
    override fun toString(): String = "($first, $second, $third, $fourth)"
}
