package com.seldevex.ad.core

/** An ad slot tied to a lifecycle owner (DefaultAdScope): drawn when the owner is created, released when it is destroyed. */
interface AdScope {
    fun render()

    fun release()
}
