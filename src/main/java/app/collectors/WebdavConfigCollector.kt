/*
 * Fills the WebDAV account form from each CloudConfig the flow emits, writing its address, secret
 * id and secret key into the bound layout's three edit fields.
 */
package app.collectors

import com.garbetix.cloud.sdk.CloudConfig
import com.seldevex.v.databinding.ActivityWebdavAccountManagerLayoutBinding
import kotlinx.coroutines.flow.FlowCollector

/** The stored WebDAV account filled into its form (was StateCollector kind 2). */
class WebdavConfigCollector(private val target: ActivityWebdavAccountManagerLayoutBinding) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // Any other value, null included, makes this cast throw.
        val config = value as CloudConfig
        val binding = target
        binding.addressEdit.setText(config.address)
        binding.secretIdEdit.setText(config.secretId)
        binding.secretKeyEdit.setText(config.secretKey)
    }
}
