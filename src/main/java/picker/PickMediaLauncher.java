/*
 * A no-argument function that starts the system visual-media picker through the shared launcher
 * held by PictureSelectHelper. imagesOnly chooses between the images-only type and the
 * images-and-video type.
 */
package picker;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequestKt;
import androidx.activity.result.contract.ActivityResultContracts;

public final class PickMediaLauncher implements Function0 {
    public final boolean imagesOnly;

    public PickMediaLauncher(boolean imagesOnly) {
        this.imagesOnly = imagesOnly;
    }

    @Override
    public Object invoke() {
        ActivityResultContracts.PickVisualMedia.VisualMediaType type = imagesOnly
                ? ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE
                : ActivityResultContracts.PickVisualMedia.ImageAndVideo.INSTANCE ;
        ActivityResultLauncher launcher = PictureSelectHelper.launcher;
        // If the static launcher has not been set, nothing is launched and the call still returns
        // Unit.
        if (launcher != null) {
            launcher.launch(PickVisualMediaRequestKt.PickVisualMediaRequest(type));
        }
        return Unit.INSTANCE;
    }
}
