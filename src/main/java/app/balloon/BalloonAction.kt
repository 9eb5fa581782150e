/*
 * Function object that runs one of three balloon operations chosen by kind: dismiss now, return a
 * dismiss Runnable, or fetch persistence.
 */
package app.balloon

import android.os.Handler
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonPersistence

class BalloonAction(private val balloon: Balloon, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> {
            balloon.dismiss()
        }

        // The Runnable is returned without being run.
        1 -> BalloonDismisser(balloon)
        else -> BalloonPersistence.getInstance(balloon.getContentView().context)
    }
}
