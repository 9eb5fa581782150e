/*
 * Returns the MoodFragmentDetailsPreview it was built with; both mode branches give that same
 * fragment, so mode does not change the result.
 */
package app.mood.ui

import com.seldevex.app.mood.MoodFragmentDetailsPreview
import kotlin.jvm.internal.Lambda

class PreviewGetterLambda(val preview: MoodFragmentDetailsPreview, val mode: Int) :
    Lambda<MoodFragmentDetailsPreview>(0), Function0<MoodFragmentDetailsPreview> {
    override fun invoke(): MoodFragmentDetailsPreview {
        when (mode) {
            0 -> return preview

            else -> return preview
        }
    }
}
