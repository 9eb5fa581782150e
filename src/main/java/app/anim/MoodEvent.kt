package app.anim

/** Adjusts a parsed media track before it is used (a track modifier); returns null to drop it. */
interface MoodEvent {
    fun modifyTrack(track: Any?): Any?
}
