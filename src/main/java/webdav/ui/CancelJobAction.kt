/*
 * Builds a coroutine block that cancels the referenced job, if set.
 */
package webdav.ui

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

fun cancelJobAction(job: Ref.ObjectRef<Job?>): suspend CoroutineScope.() -> Unit = {
    job.element?.cancel(null)
}
