/*
 * Lifecycle observer that, once its owner is created, subscribes to the "NoteEvent" and
 * "NoteOpEvent" string channels of LiveEventBus, each through a NoteEventListener given this
 * object and index 0 or 1, and drops both handler references when the owner is destroyed.
 */
package com.seldevex.app.mood.event

import com.jeremyliao.liveeventbus.LiveEventBus

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.mood.ui.NotesActionHandler
import app.mood.ui.NotesFragmentAction
import observers.NoteEventListener

class NoteEvent : DefaultLifecycleObserver {

    var noteEventHandler: NotesFragmentAction? = null
    var noteOpEventHandler: NotesActionHandler? = null

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        LiveEventBus.get<String>("NoteEvent")
            .observe(owner, NoteEventListener(this, 0))
        LiveEventBus.get<String>("NoteOpEvent")
            .observe(owner, NoteEventListener(this, 1))
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        noteEventHandler = null
        noteOpEventHandler = null
    }
}
