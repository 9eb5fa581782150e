/*
 * Hosts a navigation graph in a fragment container and hides the soft keyboard when the user
 * touches down while an edit field has focus. createBinding inflates the container layout and
 * wraps its root. initView attaches the activity to AppContext. onBindingReady starts the graph at
 * the intent's "startDestination" extra, falls back to the list fragment and forwards all intent
 * extras.
 */
package com.seldevex.app.galvedex

import android.os.Build
import android.view.MotionEvent
import android.view.WindowInsets
import android.widget.EditText
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.view.ViewCompat
import androidx.fragment.app.FragmentContainerView
import util.AppContext
import com.blankj.utilcode.util.KeyboardUtils
import com.seldevex.android.base.AppBaseActivity
import com.seldevex.app.galvedex.databinding.ActivityTravelNoteContainerLayoutBinding
import util.TripUtils.Companion.setupNavGraph

class GalveDexMainActivity : AppBaseActivity<ActivityTravelNoteContainerLayoutBinding>(0) {
    /**
     * The keyboard check runs only on ACTION_DOWN, and the event is always passed on to normal
     * dispatch afterwards.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            var v = currentFocus
            if (v != null && v is EditText) {
                // From Android R on, the flag is true when the root window insets report the IME
                // as visible, and missing insets count as false. On older versions it is true when
                // the raw touch point lies outside the focused field's screen bounds: a field at
                // (0,100) sized 300x50 gives true for a touch at y=160.
                val isVisible = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    ViewCompat.getRootWindowInsets(v)?.isVisible(WindowInsets.Type.ime()) ?: false
                } else {
                    val location = intArrayOf(0, 0)
                    v.getLocationOnScreen(location)
                    val left: Int = location[0]
                    val top: Int = location[1]
                    val bottom: Int = top + v.getHeight()
                    val right: Int = left + v.getWidth()
                    !(ev.rawX > left && ev.rawX < right
                            && ev.rawY > top && ev.rawY < bottom)
                }
                if (isVisible) {
                    // 隐藏软键盘
                    KeyboardUtils.hideSoftInput(this)
                    // 清除焦点
                    v = window.getCurrentFocus()
                    if (v != null && v is AppCompatEditText) {
                        v.clearFocus()
                    }
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun onBindingReady(binding: ActivityTravelNoteContainerLayoutBinding) {
        setupNavGraph(
            this,
            2131362454,
            2131820546,
            intent.getIntExtra(
                "startDestination",
                com.seldevex.app.galvedex.R.id.galveDexListFragment
            ),
            intent.extras
        )
    }

    override fun initView() {
        AppContext.attach(this)
    }

    override fun createBinding(): ActivityTravelNoteContainerLayoutBinding {
        // The view is inflated without a parent, and the cast fails unless the layout root is a
        // FragmentContainerView.
        val view = layoutInflater.inflate(R.layout.activity_travel_note_container_layout, null, false)
            ?: throw NullPointerException("rootView")
        return ActivityTravelNoteContainerLayoutBinding(view as FragmentContainerView)
    }
}
