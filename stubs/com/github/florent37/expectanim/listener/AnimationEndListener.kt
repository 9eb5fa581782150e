// Stand-in for ExpectAnim (com.github.florent37:expectanim): told when an ExpectAnim has finished.
package com.github.florent37.expectanim.listener

import com.github.florent37.expectanim.ExpectAnim

fun interface AnimationEndListener {
    fun onAnimationEnd(expectAnim: ExpectAnim)
}
