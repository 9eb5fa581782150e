/*
 * Collects the programme flow into a ProgrammeListCollector for the fragment. It suspends until
 * the flow completes or the collecting coroutine is cancelled, and the clear flag is passed
 * through unchanged.
 */
package app.home.tips

import com.seldevex.v.ui.main.FragmentProgrammeHomeV2
import kotlinx.coroutines.CoroutineScope
import app.bookmark.model.ProgrammeFlow

internal class ProgrammeFlowCollectCoroutine(
    private val flow: ProgrammeFlow,
    private val clearDecorations: Boolean,
    private val view: FragmentProgrammeHomeV2
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        flow.collect(ProgrammeListCollector(clearDecorations, view))
    }
}
