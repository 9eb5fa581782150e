/*
 * Sets up the settings screen. List entries pass their clicks to SettingClickListener, and the
 * stored switches read their state from AppPreferences and write it back on change. A button shows
 * the account deletion notice in a dialog. Each stored switch gets its saved value before its
 * change listener is attached, so setting the initial state does not write anything back.
 */
package com.seldevex.v.ui

import app.ui.handlers.SettingClickListener
import com.blankj.utilcode.util.SpanUtils
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.seldevex.android.base.AppBaseActivity
import com.seldevex.datasource.AppPreferences
import com.seldevex.v.databinding.ActivitySettingLayoutBinding

class SettingActivity : AppBaseActivity<ActivitySettingLayoutBinding>(0) {

    override fun initView() {

    }

    override fun onBindingReady(binding: ActivitySettingLayoutBinding) {

        binding.toolbarBinding.toolbar.setNavigationOnClickListener {
            finish()
        }

        // The version label is a fixed string and is not read from the package.
        binding.versionText.text = "v2.0.2"

        binding.itemN.setOnClickListener(SettingClickListener(this, 0))

        binding.itemL.setOnClickListener(SettingClickListener(this, 1))

        val webSwitch = binding.webSwitch
        webSwitch.setOnClickListener {  }
        // Reads as false when nothing has been stored yet under this key.
        webSwitch.isChecked = AppPreferences.mmkv.decodeBool("key_enable_new_web_page", false)

        // Attached after isChecked was set, so only user changes are written to the MMKV store.
        webSwitch.setOnCheckedChangeListener { _, isChecked ->
            AppPreferences.mmkv.encode("key_enable_new_web_page", isChecked)
        }

        binding.itemE.setOnClickListener(SettingClickListener(this, 2))

        val isNightMode = AppPreferences.isNightMode
        // The saved night-mode state is set first; the listener attached after it stores changes (applied at the app's start).
        binding.nightSwitch.also {
            it.isChecked = isNightMode
        }.setOnCheckedChangeListener { _, isChecked ->
            AppPreferences.putBoolean("night", isChecked)

        }

        // Notice shown before an account deletion request
        val tipsBuilder = SpanUtils()
        tipsBuilder.append("在你提交注销申请生效前，请确保你已知晓以下内容：")
        tipsBuilder.appendLine()
        tipsBuilder.append("该账号下所有权益视为默认放弃")
        tipsBuilder.appendLine()
        tipsBuilder.append("请备份或导出属于自己的数据")
        tipsBuilder.appendLine()
        tipsBuilder.append("将永久删除空间所有数据")
        // The spanned notice is built once here and reused by every dialog the button opens.
        val text = tipsBuilder.create()
        binding.disclaimerButton.setOnClickListener {
            MaterialAlertDialogBuilder(this).setMessage(text).show()
        }

        binding.switchM.setOnCheckedChangeListener { buttonView, isChecked ->

        }

        binding.switchI.also {
            it.isChecked = true
        }.setOnCheckedChangeListener { buttonView, isChecked ->
        }

        // Animation defaults to on when the key has never been stored, unlike the web page switch,
        // which defaults to off.
        val value = AppPreferences.mmkv.decodeBool("key_anim", true)
        binding.animSwitch.also {
            it.isChecked = value
        }.setOnCheckedChangeListener { buttonView, isChecked ->
            AppPreferences.mmkv.encode("key_anim", isChecked)
        }

        binding.itemK.setOnClickListener(SettingClickListener(this, 3))

        binding.itemC.setOnClickListener(SettingClickListener(this, 4))
    }

    override fun createBinding(): ActivitySettingLayoutBinding {
        return ActivitySettingLayoutBinding.inflate(layoutInflater)
    }
}
