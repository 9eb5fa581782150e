/*
 * Takes the first link UrlExtractLambda finds in the given text and picks a user agent by its
 * host. It then fetches the page description into the view model's LiveData and emits the final
 * URL to the scope.
 */
package app.bookmark.model

import com.blankj.utilcode.util.LogUtils

import androidx.lifecycle.LiveDataScope
import com.seldevex.v.ui.main.vm.BookmarkViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BookmarkUrlLoader(private val viewModel: BookmarkViewModel, private val text: String) {

    suspend operator fun invoke(scope: LiveDataScope<String>) {
        val links = withContext(Dispatchers.IO) {
            // Runs on the IO dispatcher; the result is cast unchecked to List<String>.
            UrlExtractLambda(viewModel, text, null).invoke(this, null) as List<String>
        }
        // With no links, the scope gets an empty string and no description is fetched.
        if (links.isNullOrEmpty()) {
            scope.emit("")
            return
        }
        var bestUrl = links.first()
        // ly.com links open at the travel notes view with a UC agent; all others use a WeChat agent
        val (userAgent, newUrl) = if (bestUrl.contains("ly.com")) {
            "UCBrowser/13.2.3.1103" to "$bestUrl#/galveDex"
        } else {
            "MicroMessenger/6.0.2.56_r958800.520" to bestUrl
        }
        bestUrl = newUrl

        viewModel.webClient.second = userAgent
        val desc = viewModel.webClient.fetchDescription(bestUrl)
        viewModel.liveData.postValue(desc)
        LogUtils.e("=======================$bestUrl")
        scope.emit(bestUrl)
    }

}
