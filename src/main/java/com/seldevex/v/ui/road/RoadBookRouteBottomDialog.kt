package com.seldevex.v.ui.road

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.collectors.RouteWayClickListener
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.seldevex.v.databinding.RoadBookRouteBottomDialogLayoutBinding

/**
 * Written from its callers (app.collectors.DebouncedClickListener, app.devicepicker.ActionLambda2 kind 12):
 * a bottom dialog showing the route name. A tap on it opens the route-way menu (DebouncedClickListener's
 * last branch); the chosen way comes back through ActionLambda2 kind 12, which writes it into
 * [mBinding].routeName and dismisses the dialog.
 */
class RoadBookRouteBottomDialog : BottomSheetDialogFragment() {
    lateinit var mBinding: RoadBookRouteBottomDialogLayoutBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = RoadBookRouteBottomDialogLayoutBinding.inflate(inflater, container, false)
        // Kinds above 22 open the route-way menu for this dialog; no entry keeps the default tab.
        mBinding.routeName.setOnClickListener(RouteWayClickListener(this, null))
        return mBinding.root
    }
}
