package com.seldevex.v

import android.os.Bundle

/** A screen of ContainerActivity's navigation graph and the arguments to open it with. */
data class ContainerRoute(val destinationId: Int, val args: Bundle? = null)
