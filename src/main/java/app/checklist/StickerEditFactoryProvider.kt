/*
 * Exposes the sticker edit activity's default factory for creating its ViewModels.
 */
package app.checklist

import com.seldevex.v.ui.list.TodoStickerEditActivity

private val StickerEditFactoryProvider = { activity: TodoStickerEditActivity ->
    activity.defaultViewModelProviderFactory
}
