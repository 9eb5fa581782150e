package app.task

import android.content.Context

/**
 * Look-up statistics of the device identifier client (vivo identifier SDK, not served): how often
 * the OAID, VAID and AAID were asked for, in four counters each. DispatchRunnable's type 0 sends
 * them in one row to the system id provider and then clears them. Written from that caller.
 */
class ErrorMapper(@JvmField val appId: String?) {

    /** The context the counters are reported through. */
    class VmsHelper(@JvmField val context: Context)

    companion object {
        @JvmField var oaidA = 0
        @JvmField var oaidB = 0
        @JvmField var oaidC = 0
        @JvmField var oaidD = 0
        @JvmField var vaidA = 0
        @JvmField var vaidB = 0
        @JvmField var vaidC = 0
        @JvmField var vaidD = 0
        @JvmField var aaidA = 0
        @JvmField var aaidB = 0
        @JvmField var aaidC = 0
        @JvmField var aaidD = 0

        @JvmStatic
        lateinit var vmsHelper: VmsHelper

        /** One identifier's counters as a row value: the app id, then the four counts, ';'-separated. */
        @JvmStatic
        fun buildValue(client: ErrorMapper, a: Int, b: Int, c: Int, d: Int): String =
            listOf(client.appId ?: "", a, b, c, d).joinToString(";")
    }
}
