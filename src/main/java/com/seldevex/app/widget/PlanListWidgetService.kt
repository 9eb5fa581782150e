package com.seldevex.app.widget

import android.content.Intent
import android.widget.RemoteViewsService
import app.widget.PlanRemoteViewsFactory

class PlanListWidgetService : RemoteViewsService() {
    /**
     * Each bound collection view gets a new factory built from the application context and the
     * host's intent.
     */
    override fun onGetViewFactory(intent: Intent): RemoteViewsFactory {
        return PlanRemoteViewsFactory(applicationContext, intent)
    }
}
