/*
 * Holds cloud configs keyed by their configFlag. Registering a config whose flag is already
 * present replaces the old entry, and setConfigs drops every entry first.
 */
package app.cloud

import androidx.collection.ArrayMap
import com.garbetix.cloud.sdk.CloudConfig

object CloudConfigRegistry {

    private val configs = ArrayMap<Int, CloudConfig>()

    fun hasConfig(configFlag: Int): Boolean = configs[configFlag] != null

    fun getConfig(configFlag: Int): CloudConfig? = configs[configFlag]

    /** Replaces the registered configs with [cloudConfigs]. */
    fun setConfigs(cloudConfigs: List<CloudConfig>) {
        configs.clear()
        registerConfigs(cloudConfigs)
    }

    fun registerConfigs(cloudConfigs: List<CloudConfig>) {
        cloudConfigs.forEach {
            configs[it.configFlag] = it
        }
    }

}
