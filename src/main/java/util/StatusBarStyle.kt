package util

import android.app.Activity
import androidx.core.view.WindowCompat

/** Dark status bar icons when [lightStatusBar] (a light background behind them), light icons otherwise. */
fun setStatusBarStyle(activity: Activity, lightStatusBar: Boolean) {
    WindowCompat.getInsetsController(activity.window, activity.window.decorView)
        .isAppearanceLightStatusBars = lightStatusBar
}
