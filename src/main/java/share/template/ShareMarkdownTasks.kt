package share.template

import com.seldevex.v.ui.details.template.ShareTemplateOneComponent
import com.seldevex.v.ui.details.template.ShareTemplateTwoComponent
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Launch block that exports share template one as Markdown ([shareOneMarkdown]). */
class ShareOneMarkdownCoroutine(
    private val component: ShareTemplateOneComponent,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = scope.shareOneMarkdown(component)
}

/** Launch block that exports share template two as Markdown ([shareTwoMarkdown]). */
class ShareTwoMarkdownCoroutine(
    private val component: ShareTemplateTwoComponent,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = scope.shareTwoMarkdown(component)
}
