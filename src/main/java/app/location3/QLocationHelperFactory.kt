/*
 * Produces a QLocationHelper for the stored Context through QLocationHelper.Initializer.init on
 * every call.
 */
package app.location3

import android.content.Context
import com.seldevex.app.location.QLocationHelper

class QLocationHelperFactory(
    private val context: Context
) : () -> QLocationHelper {

    override fun invoke(): QLocationHelper {
        return QLocationHelper.Initializer.init(context)
    }
}
