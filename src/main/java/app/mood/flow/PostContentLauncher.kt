/*
 * Runs loadPostContent on the IO dispatcher inside the view model scope, so loading stops if that
 * scope is cancelled.
 */
package app.mood.flow

import androidx.lifecycle.viewModelScope
import app.entity.ImageEntity
import com.seldevex.app.mood.vm.PostContentViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

fun PostContentViewModel.load(list: List<ImageEntity>) {
    viewModelScope.launch {
        withContext(Dispatchers.IO) {
            loadPostContent(this@load, list)
        }
    }
}
