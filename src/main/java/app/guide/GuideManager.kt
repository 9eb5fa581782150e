package app.guide

import androidx.fragment.app.Fragment
import guide.GuideBuilder
import guide.GuideConfig

/** A guide over [fragment]'s activity whose steps may also come from factories of [GuideConfig]. */
class GuideManager(fragment: Fragment) {
    val builder: Any = GuideBuilder(fragment)

    /** Adds the step [factory] makes as a page of its own, unless the guide has been shown. */
    fun addStep(factory: () -> Any?) {
        val guide = builder as GuideBuilder
        if (!guide.closed) guide.pages.add(listOf(factory() as GuideConfig))
    }
}
