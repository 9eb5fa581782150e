/*
 * Content for an animated-visibility block: a 5dp vertical spacer followed by a horizontal lazy
 * row. The row has 7dp padding on its sides and none vertically. Its items come from
 * PostContentItems, built from the visibility state, the view model and selector 12.
 */
package app.mood.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.unit.dp
import com.seldevex.app.mood.vm.PostContentViewModel
import app.ui.HeightSpacerDp as SpacerHeight
import lists.PostContentItems

class PostContentRow(
    val visibleState: State<*>,
    val viewModel: PostContentViewModel,
) {
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        SpacerHeight(5.dp)
        LazyRow(
            contentPadding = PaddingValues(horizontal = 7.dp, vertical = 0.dp),
            content = PostContentItems(visibleState, viewModel, 12),
        )
    }
}
