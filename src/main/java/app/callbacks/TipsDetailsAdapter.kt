package app.callbacks

import com.seldevex.libs.adapter.SimpleCellDelegateAdapter
import com.seldevex.v.ui.details.TripTipsDetailsPreviewFragment

/** The tips list's adapter of the details preview: the one its initData sets on adapterLayout. */
internal val TripTipsDetailsPreviewFragment.mAdapter: SimpleCellDelegateAdapter
    get() = requireBinding().adapterLayout.adapter as SimpleCellDelegateAdapter
