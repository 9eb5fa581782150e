// Stand-in for ExpectAnim (com.github.florent37:expectanim): told when an ExpectAnim starts.
package com.github.florent37.expectanim.listener

import com.github.florent37.expectanim.ExpectAnim

fun interface AnimationStartListener {
    fun onAnimationStart(expectAnim: ExpectAnim)
}
