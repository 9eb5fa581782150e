/*
 * Singleton factory that returns a new, empty android.graphics.Path on each call.
 */
package factories

import android.graphics.Path

object PathFactory : () -> Path {
    override operator fun invoke(): Path {
        return Path()
    }
}
