/*
 * Returns the repository's fillPhotoCount result, untyped.
 */
package app.mood.flow

import com.seldevex.app.mood.vm.ReportViewModel

suspend fun loadReport(model: ReportViewModel): Any? {
    return model.repository.fillPhotoCount()
}
