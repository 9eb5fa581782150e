package app.balloon

import android.os.Handler
import com.skydoves.balloon.Balloon

class BalloonAction(private val balloon: Balloon, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        // Dismisses both windows, then removes the queued dismisser so it cannot fire after this.
        0 -> {
            balloon.g = false
            balloon.e_3.dismiss()
            balloon.f.dismiss()
            (balloon.i.value as Handler).removeCallbacks(balloon.j.value as BalloonDismisser)
        }

        1 -> BalloonDismisser(balloon)
        else -> NetworkCallback.instance ?: kotlin.synchronized(NetworkCallback) {
            NetworkCallback.instance ?: NetworkCallback().also {
                NetworkCallback.instance = it
                balloon.a.getSharedPreferences("com.skydoves.balloon", 0)
            }
        }
    }
}
