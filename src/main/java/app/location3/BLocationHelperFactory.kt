/*
 * Supplies a new BLocationHelper bound to the stored Context each time the factory is invoked.
 */
package app.location3

import android.content.Context
import com.seldevex.app.location.BLocationHelper

class BLocationHelperFactory(
    private val context: Context
) : () -> BLocationHelper {

    override fun invoke(): BLocationHelper {
        return BLocationHelper(context)
    }
}
