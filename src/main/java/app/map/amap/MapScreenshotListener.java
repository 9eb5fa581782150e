/*
 * Saves an AMap screenshot to disk and reports where it went. The two-argument onMapScreenShot
 * writes a non-null bitmap as a JPEG into the directory held in path, creating it if needed, and
 * passes the full file path to the ActionHandler. A null bitmap sends an empty string instead, so
 * the handler is called once in either case.
 */
package app.map.amap;

import android.graphics.Bitmap;

import com.amap.api.maps.AMap;

import app.ui.actions.ActionHandler;
import util.AppPaths;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.FileUtils;

public final class MapScreenshotListener implements AMap.OnMapScreenShotListener {
    public final ActionHandler callback;
    public final String path;

    /**
     * Left empty, so only the two-argument callback writes a file or calls the handler.
     */
    @Override // com.amap.api.maps.AMap.OnMapScreenShotListener
    public final void onMapScreenShot(Bitmap bitmap) {
    }

    public MapScreenshotListener(ActionHandler actionHandler, String str) {
        this.callback = actionHandler;
        this.path = str;
    }

    @Override // com.amap.api.maps.AMap.OnMapScreenShotListener
    public final void onMapScreenShot(Bitmap bitmap, int i) {
        ActionHandler handler = this.callback;
        if (bitmap != null) {
            String str = this.path;
            FileUtils.createOrExistsDir(str);
            // The name is the current time in milliseconds plus .jpg, under the given
            // directory.
            String str2 = str + "/" + System.currentTimeMillis() + ".jpg";
            Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
            // The final true is ImageUtils' recycle flag, so the bitmap is recycled after saving
            // and must not be drawn again.
            ImageUtils.save(bitmap, FileUtils.getFileByPath(str2), compressFormat, true);
            handler.invoke(str2);
        }
        if (bitmap == null) {
            handler.invoke("");
        }
    }
}
