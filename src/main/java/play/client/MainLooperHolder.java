/*
 * Singleton created once when the class first loads. It keeps the MediaPickerUtils it was built
 * with in its client field.
 */
package play.client;

import android.os.Looper;
import app.media.MediaPickerUtils;

public final class MainLooperHolder {
	public static final MainLooperHolder instance;

	static {
		instance = new MainLooperHolder(new MediaPickerUtils(26), Looper.getMainLooper());
	}

	public final MediaPickerUtils client;

	public MainLooperHolder(MediaPickerUtils client, Looper looper) {
		this.client = client;
	}
}
