package app.collection2

import androidx.media3.extractor.text.CuesWithTiming

/** Collects subtitle cues as a parser produces them. */
interface ClusterConfig {
    fun addCues(cues: CuesWithTiming)
}
