// Stand-in for BasePopup (io.github.razerdp:BasePopup): the popup's option flags (BasePopupWindow.setFlag), and the window flags
// that the overlay modes pass to the popup window.
package razerdp.basepopup

interface BasePopupFlag {
    companion object {
        const val OUT_SIDE_DISMISS = 0x1
        const val OUT_SIDE_TOUCHABLE = 0x2
        const val BACKPRESS_ENABLE = 0x4
        const val OVERLAY_STATUS_BAR = 0x8
        const val OVERLAY_MASK = 0x10
        const val OVERLAY_NAVIGATION_BAR = 0x20
        const val OVERLAY_CONTENT_MARGIN = 0x40
        const val FADE_ENABLE = 0x80
        const val AS_DROP_DOWN = 0x100
        const val WITH_ANCHOR = 0x200
        const val FITSIZE = 0x400
        const val AUTO_MIRROR = 0x1000
        const val CLIP_CHILDREN = 0x2000
        const val BLUR_BACKGROUND = 0x4000
        const val KEYBOARD_ALIGN_TO_VIEW = 0x10000
        const val KEYBOARD_ALIGN_TO_ROOT = 0x20000
        const val KEYBOARD_IGNORE_OVER = 0x40000
        const val KEYBOARD_ANIMATION_ALIGN = 0x80000
        const val KEYBOARD_FORCE_ADJUST = 0x100000
        const val KEYBOARD_ADAPTIVE_MASK = KEYBOARD_ALIGN_TO_VIEW or KEYBOARD_ALIGN_TO_ROOT or
            KEYBOARD_IGNORE_OVER or KEYBOARD_ANIMATION_ALIGN or KEYBOARD_FORCE_ADJUST
    }
}
