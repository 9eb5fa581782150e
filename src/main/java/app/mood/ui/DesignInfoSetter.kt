/*
 * Semantics block that assigns the given Measurer as the node's design-info provider; the
 * file-level suppression is what lets it reach ConstraintLayout's internal designInfoProvider
 * property from outside the library.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.mood.ui

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.designInfoProvider

internal class DesignInfoSetter(private val measurer: Measurer, private val kind:Int) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        when(kind){
            0-> {
                receiver.designInfoProvider = measurer
            }
            else->{
                receiver.designInfoProvider = measurer
            }
        }

    }
}
