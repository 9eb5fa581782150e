/*
 * Runnable that dismisses the held balloon each time it runs.
 */
package app.balloon

import com.skydoves.balloon.Balloon

class BalloonDismisser(private val balloon: Balloon) : Runnable {
    override fun run() {
        balloon.dismiss()
    }
}
