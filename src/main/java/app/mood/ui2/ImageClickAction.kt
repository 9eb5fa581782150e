/*
 * Click handler for one grid image. If the entity's media type is 2, it opens ActivityTikTok with
 * the entity's resolved path. Any other type passes the stored position to onPick.
 */
package app.mood.ui2

import android.content.Context

import com.seldevex.app.mood.ActivityTikTok
import app.entity.ImageEntity

public class ImageClickAction(
    private val imageEntity: ImageEntity,
    private val context: Context,
    private val onPick: (Int) -> Unit,
    private val position: Int,
) : () -> Unit {
    override fun invoke() {
        if (imageEntity.mediaType == 2) {
            ActivityTikTok.start(context, imageEntity.resolvePath())
        } else {
            onPick(position)
        }
    }
}
