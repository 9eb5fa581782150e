/*
 * Wraps one of three composable calls as a single no-argument composable object. Each public
 * constructor tags the instance with a kind and packs its arguments into shared untyped fields,
 * and invoke unpacks them by kind.
 */
package app.export.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.entity.ImageEntity
import app.mood.ui2.FootMarkActionLambda
import app.mood.ui2.FootMarkScreens
import app.ui.backup.BackupScreens2
import com.seldevex.v.ui.backup.AppDataManagerViewModel

/**
 * 按 kind 分派到三个可组合项之一。
 */
class ComposeLambdaWrapper private constructor(
    private val kind: Int,
    private val resId: Int,
    private val selected: Boolean,
    private val value: Any?,
    private val action: Any?
) : @Composable () -> Unit {
    /**
     * Kind 0 stores imageSize in resId, text in value and onClick in action, the order
     * FormatOption receives them in invoke.
     */
    constructor(
        imageSize: Int,
        text: String,
        isSelected: Boolean,
        onClick: () -> Unit
    ) : this(
        kind = 0,
        resId = imageSize,
        selected = isSelected,
        value = text,
        action = onClick
    )

    /**
     * Kind 1 keeps the view model in value, the image entity in action and index in resId.
     */
    constructor(
        viewModel: AppDataManagerViewModel,
        index: Int,
        imageEntity: ImageEntity,
        isSelected: Boolean
    ) : this(
        kind = 1,
        resId = index,
        selected = isSelected,
        value = viewModel,
        action = imageEntity
    )

    /**
     * Kind 2 keeps barHeight in selected and the modifier in action.
     */
    constructor(
        barHeight: Boolean,
        scaleBarHeight: Int,
        isVisible: FootMarkActionLambda,
        modifier: Modifier
    ) : this(
        kind = 2,
        resId = scaleBarHeight,
        selected = barHeight,
        value = isVisible,
        action = modifier
    )

    @Composable
    override fun invoke() {
        // Each branch's casts hold only because that kind's constructor stored exactly those
        // types. Any kind other than 0 or 1 falls to the scale-visibility call.
        when (kind) {
            0 -> FormatOption(resId, value as String, selected, action as () -> Unit)
            1 -> BackupScreens2.PhotoGridItem(value as AppDataManagerViewModel, resId, action as ImageEntity, selected)
            else -> FootMarkScreens.ScaleVisibility(selected, resId, value as FootMarkActionLambda, action as Modifier)
        }
    }
}
