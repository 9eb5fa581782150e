package com.seldevex.datasource

import java.util.UUID

/** Ids this device makes for itself. */
object Identifiers {
    /** A new id for this installation, sent to the server when the app is first set up. */
    @JvmStatic
    fun newClientId(): String = UUID.randomUUID().toString().replace("-", "")
}
