package ui.guide;

/**
 * The owner of a guide overlay that GuideDrawRunnable notifies once the guided root view has been
 * laid out and is about to draw. Written from its only caller (GuideDrawRunnable).
 */
public interface GuideController {
    void onViewReady();
}
