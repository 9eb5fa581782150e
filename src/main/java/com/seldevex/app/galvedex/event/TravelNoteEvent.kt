package com.seldevex.app.galvedex.event

import android.content.Context
import android.content.Intent
import androidx.lifecycle.LifecycleOwner
import com.seldevex.android.base.event.EventBroadcast

class TravelNoteEvent(host: Context, owner: LifecycleOwner) : EventBroadcast(host, owner) {
    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
    }

    override fun getActions(): ArrayList<String> {
        return arrayListOf("com.seldevex.note.event.create")
    }

    /**
     * A null intent or any other action is ignored. The create action runs refreshAdapter only when
     * it is set.
     */
    override fun handleEvent(intent: Intent?) {
        intent ?: return
        when (intent.action) {
            "com.seldevex.note.event.create" -> {
                refreshAdapter?.invoke()
            }
        }

    }

    var refreshAdapter: (() -> Unit)? = null
}
