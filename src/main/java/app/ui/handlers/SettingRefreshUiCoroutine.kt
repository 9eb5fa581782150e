package app.ui.handlers

import com.seldevex.datasource.AppPreferences
import com.seldevex.v.ui.SettingActivity

/**
 * After a login refresh, shows the stored settings again on the settings screen: the new web page,
 * night mode and animation switches.
 */
class SettingRefreshUiCoroutine(private val activity: SettingActivity) {
    suspend operator fun invoke() {
        val binding = activity.binding
        binding.webSwitch.isChecked = AppPreferences.mmkv.decodeBool("key_enable_new_web_page", false)
        binding.nightSwitch.isChecked = AppPreferences.isNightMode
        binding.animSwitch.isChecked = AppPreferences.mmkv.decodeBool("key_anim", true)
    }
}
