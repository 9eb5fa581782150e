package app.task

import android.app.Activity
import com.gyf.immersionbar.ImmersionBar
import java.lang.reflect.InvocationTargetException

// ImmersionBar (com.gyf.immersionbar) keeps the state and steps its delegate uses private or
// package-private: reached here by reflection.

private fun barField(name: String) =
    ImmersionBar::class.java.getDeclaredField(name).apply { isAccessible = true }

private fun callBar(bar: ImmersionBar, name: String) {
    val method = ImmersionBar::class.java.getDeclaredMethod(name)
    method.isAccessible = true
    try {
        method.invoke(bar)
    } catch (e: InvocationTargetException) {
        throw e.cause ?: e
    }
}

private fun newInstance(className: String, activity: Activity): Any {
    val constructor = Class.forName(className).getDeclaredConstructor(Activity::class.java)
    constructor.isAccessible = true
    try {
        return constructor.newInstance(activity)
    } catch (e: InvocationTargetException) {
        throw e.cause ?: e
    }
}

/** A new bar for [activity] (the delegate's own bar, not the one ImmersionBar.with caches). */
internal fun newImmersionBar(activity: Activity): ImmersionBar =
    newInstance("com.gyf.immersionbar.ImmersionBar", activity) as ImmersionBar

/** Measures the activity's status, action and navigation bars (ImmersionBar's BarConfig). */
internal fun newBarConfig(activity: Activity): Any =
    newInstance("com.gyf.immersionbar.BarConfig", activity)

/** Whether init() has run on this bar. */
internal var ImmersionBar.initialized: Boolean
    get() = barField("mInitialized").getBoolean(this)
    set(value) = barField("mInitialized").setBoolean(this, value)

/** Whether the bar was made for a fragment. */
internal val ImmersionBar.isFragmentBar: Boolean
    get() = barField("mIsFragment").getBoolean(this)

/** The activity the bar was made for. */
internal val ImmersionBar.activity: Activity?
    get() = barField("mActivity").get(this) as Activity?

/** Re-reads the bar sizes of the window. */
internal fun ImmersionBar.updateBarConfig() = callBar(this, "updateBarConfig")

/** Applies the bar parameters to the window. */
internal fun ImmersionBar.setBar() = callBar(this, "setBar")

/** The bars told of EMUI 3 navigation bar changes (EMUI3NavigationBarObserver's callbacks). */
@Suppress("UNCHECKED_CAST")
internal fun emui3NavigationBarCallbacks(): ArrayList<Any>? {
    val type = Class.forName("com.gyf.immersionbar.EMUI3NavigationBarObserver")
    val getInstance = type.getDeclaredMethod("getInstance").apply { isAccessible = true }
    val field = type.getDeclaredField("mCallbacks").apply { isAccessible = true }
    return field.get(getInstance.invoke(null)) as ArrayList<Any>?
}
