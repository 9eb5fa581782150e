package com.seldevex.app.mood

import com.hanks.htextview.base.AnimationListener
import com.hanks.htextview.base.HTextView
import com.seldevex.app.mood.databinding.LayoutMysteryBoxesBinding

/**
 * The end of the mystery boxes' date animation: the boxes' memories load then (the role
 * picker.CallbackRouter's kind 2 plays for FragmentMoodMysteryBoxes).
 */
class MysteryBoxAnimationEnd(
    private val boxes: FragmentMoodMysteryBoxes,
    private val binding: LayoutMysteryBoxesBinding,
) : AnimationListener {
    override fun onAnimationEnd(hTextView: HTextView) {
        boxes.observeData(binding)
    }
}
