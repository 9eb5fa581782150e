// Stand-in for SmoothRefreshLayout (me.dkzwm.widget.srl), which the registry does not serve: a
// pull-to-refresh layout with a Material spinner header, built on androidx SwipeRefreshLayout.
package me.dkzwm.widget.srl

import android.content.Context
import android.util.AttributeSet
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

open class SmoothRefreshLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    SwipeRefreshLayout(context, attrs) {

    /** Called when the user pulls to refresh. */
    fun interface OnRefreshListener {
        fun onRefreshing()
    }

    fun setOnRefreshListener(listener: OnRefreshListener?) {
        super.setOnRefreshListener(listener?.let { SwipeRefreshLayout.OnRefreshListener { it.onRefreshing() } })
    }

    fun refreshComplete() {
        isRefreshing = false
    }
}

open class MaterialSmoothRefreshLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    SmoothRefreshLayout(context, attrs)
