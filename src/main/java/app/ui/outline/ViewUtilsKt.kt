/*
 * Visibility helpers that write visibility only when it changes, plus window-inset helpers. The
 * inset helpers share the "win_insets" preferences with WindowInsetsListener, which caches the top
 * inset under "top". applyCachedTopInset reuses that cached value, so it can answer before any
 * insets pass.
 */
@file:JvmName("ViewUtilsKt")

package app.ui.outline

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.github.florent37.expectanim.ExpectAnim
import com.github.florent37.expectanim.core.Expectations

/**
 * Installs a mode-1 listener that caches getTopInset and passes the whole insets object to
 * listener.
 */
@Suppress("UNCHECKED_CAST")
fun ViewGroup.setInsetsListener(listener: (WindowInsetsCompat) -> Unit) {
    val prefs = context.getSharedPreferences("win_insets", Context.MODE_PRIVATE)
    ViewCompat.setOnApplyWindowInsetsListener(
        this,
        WindowInsetsListener(prefs, listener as (Any?) -> Unit, 1)
    )
}

@Suppress("UNCHECKED_CAST")
fun SwipeRefreshLayout.applyCachedTopInset(listener: (Int) -> Unit) {
    val prefs = context.getSharedPreferences("win_insets", Context.MODE_PRIVATE)
    val top = prefs.getFloat("top", 0f)
    // A cached positive value is delivered at once and truncated, e.g. 72.6f gives 72, and no
    // listener is installed. Otherwise a mode-0 listener caches the cutout top and reports it.
    if (top > 0f) {
        listener(top.toInt())
    } else {
        ViewCompat.setOnApplyWindowInsetsListener(
            this,
            WindowInsetsListener(prefs, listener as (Any?) -> Unit, 0)
        )
    }
}

fun WindowInsetsCompat.getTopInset(): Float {
    // The display-cutout top wins, and the status-bar top is used only when it is 0, e.g. a cutout
    // of 0 and a status bar of 63 give 63.
    var top = getInsets(WindowInsetsCompat.Type.displayCutout()).top.toFloat()
    if (top == 0f) {
        top = getInsets(WindowInsetsCompat.Type.statusBars()).top.toFloat()
    }
    return top
}

fun View.setGone() {
    if (visibility != View.GONE) {
        visibility = View.GONE
    }
}

@JvmOverloads
fun View.setVisibleWithAnimation(visible: Boolean, animation: Boolean = true, onEnd: (() -> Any?)? = null) {
    // With animation, the view animates over 150 ms and ShowOrGoneListener settles it on VISIBLE
    // or GONE. Without animation, the state is set at once. onEnd runs in both paths.
    if (animation) {
        ExpectAnim()
            .expect(this)
            .toBe(if (visible) Expectations.visible() else Expectations.invisible())
            .toAnimation()
            .setDuration(150)
            .addEndListener(
                ShowOrGoneListener(
                    visible,
                    this,
                    onEnd
                )
            )
            .start()
    } else {
        if (visible) {
            setVisible()
        } else {
            setGone()
        }
        onEnd?.invoke()
    }
}

/**
 * Hiding uses INVISIBLE, but a view that is already GONE stays GONE.
 */
fun View.setVisibleOrInvisible(visible: Boolean) {
    if (visible) {
        if (getVisibility() != View.VISIBLE) {
            setVisible()
        }
    } else if (visibility != View.GONE) {
        visibility = View.INVISIBLE
    }
}

fun View.setVisible() {
    if (visibility != View.VISIBLE) {
        visibility = View.VISIBLE
    }
}

fun View.setVisible(visible: Boolean) {
    if (visible) setVisible() else setGone()
}

/** Height of the status bar (or of a taller display cutout) in these insets, in px. */
fun WindowInsetsCompat.statusBarHeight(): Int = getTopInset().toInt()
