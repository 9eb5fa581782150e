// Stand-in for BasePopup (io.github.razerdp:BasePopup), which the registry does not serve: the blur
// settings of a popup's background. Only what the tree's copies of BasePopup's blur code read.
package razerdp.blur;

public class PopupBlurOption {
    private final boolean fullScreen = true;

    /** Whether the blurred snapshot covers the whole screen, status bar included. */
    public boolean isFullScreen() {
        return fullScreen;
    }
}
