package app.ui.callbacks

import com.seldevex.datasource.local.dao.RemoteConfigEntity

/** What a cloud-config row does with its entity when a button is pressed: back up to it, restore from it or delete it. */
typealias ConfigItemCallback = (RemoteConfigEntity) -> Unit
