package app.ui.outline

import com.seldevex.datasource.local.dao.RemoteConfigEntity

/** A handler that takes one stored cloud config (backup to it, restore from it, delete it). */
typealias RemoteConfigAction = (RemoteConfigEntity) -> Unit
