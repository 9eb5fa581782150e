/*
 * Builds the data management settings page. It has two switches persisted in preferences, rows
 * that open backup screens in a container, and a media folder picker guarded by storage
 * permissions. Each row passes an "id" that matches a name the container fragment switches on.
 * Switches are loaded before their listeners are attached. Results from the import screen or the
 * folder popup re-read preferences so the switches show the stored values.
 */
package com.seldevex.v.ui.backup

import android.content.Intent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.seldevex.android.base.AppFragment
import com.seldevex.app.mood.dialog.SelectMediaFolderNeedImports
import com.seldevex.app.mood.vm.MediaFolderViewModel
import com.seldevex.datasource.AppPreferences
import com.seldevex.v.databinding.ActivityAppDataManagerLayoutBinding
import com.seldevex.v.ui.ContainerActivity
import app.core2.CoreUtils
import permission.STORAGE_PERMISSIONS
import permission.hasPermissions
import permission.requestPermissionsWithDialog
import app.converter.MediaPayload

class AppDataManagerFragment :
    AppFragment<ActivityAppDataManagerLayoutBinding>(0) {

    override fun initView(binding: ActivityAppDataManagerLayoutBinding) {
        this.binding.remoteDataItem.setOnClickListener {
            openRemoteDataManager()
        }
        // The stored value is set before the listener exists, so loading it does not write it
        // back. After that, each change is saved under the same key.
        this.binding.autoSyncSwitch.setChecked(AppPreferences.mmkv.decodeBool("setAutoSyncState", false))
        this.binding.autoSyncSwitch.setOnCheckedChangeListener { _, isChecked ->
            AppPreferences.mmkv.encode("setAutoSyncState", isChecked)
        }
        this.binding.compressImageSwitch.setChecked(AppPreferences.canCompressImage())
        this.binding.compressImageSwitch.setOnCheckedChangeListener { _, isChecked ->
            AppPreferences.canCompressImage(isChecked)
        }
        binding.toolbar.toolbar.apply {
            setNavigationOnClickListener {
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
            setBackgroundResource(2131100939)
        }
        binding.backupItem.setOnClickListener {
            CoreUtils.startContainerWithArgs(
                requireContext(),
                MediaPayload(2131361931, bundleOf("id" to "AppDataBackupScreen"))
            )
        }
        binding.syncItem.setOnClickListener {
            CoreUtils.startContainerWithArgs(
                requireContext(),
                MediaPayload(2131361931, bundleOf("id" to "AppDataSyncScreen"))
            )
        }
        binding.cloudCosItem.setOnClickListener {
            CoreUtils.startContainerWithArgs(
                requireContext(),
                MediaPayload(2131361931, bundleOf("id" to "AppCloudCosScreen"))
            )
        }
        binding.mediaFolderItem.setOnClickListener {
            selectMediaFolder()
        }
        // toggle flips the switch, which fires its checked-change listener and saves the new
        // value, so tapping the row or the switch persists alike.
        binding.autoSyncItem.setOnClickListener {
            binding.autoSyncSwitch.toggle()
        }
        // registerForActivityResult has to be called before the fragment is started, so the
        // launcher is made during setup. On return, the compress switch is reloaded from
        // preferences.
        val launcher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                this.binding.compressImageSwitch.isChecked = AppPreferences.canCompressImage()
            }
        binding.importItem.setOnClickListener {
            // Unlike the other rows, this start is tracked for a result, and the destination is
            // passed as "startDestination" alongside the id.
            launcher.launch(Intent(requireContext(), ContainerActivity::class.java).putExtras(bundleOf("startDestination" to 2131361931, "id" to "AppDataBackupScreen")))
        }
        // Same pattern as the auto-sync row: the toggle triggers the listener, which saves the
        // compress setting.
        binding.compressImageItem.setOnClickListener {
            binding.compressImageSwitch.toggle()
        }
    }

    override fun createViewBinding(): ActivityAppDataManagerLayoutBinding =
        ActivityAppDataManagerLayoutBinding.inflate(layoutInflater)

    /**
     * Created lazily on first use, which is when the folder popup is built.
     */
    val viewModel by viewModels<MediaFolderViewModel>()

    fun openRemoteDataManager() {
        CoreUtils.startContainerWithArgs(
            requireContext(),
            MediaPayload(2131361931, bundleOf("id" to "RemoteDataManager"))
        )
    }

    fun selectMediaFolder() {
        // Without storage permission, the request dialog runs. Its callback retries only once the
        // permissions are granted, so a refusal ends here instead of looping.
        if (!hasPermissions(requireContext(), *STORAGE_PERMISSIONS)) {
            requireActivity().requestPermissionsWithDialog(
                {},
                STORAGE_PERMISSIONS,
                true
            ) {
                if (hasPermissions(requireContext(), *STORAGE_PERMISSIONS)) {
                    selectMediaFolder()
                }
            }
        } else {
            SelectMediaFolderNeedImports(this, viewModel).apply {
                showPopupWindow()
                // Setting isChecked fires the saving listener again with the value just read, so
                // the stored flag is unchanged.
                resultCallback = {
                    this@AppDataManagerFragment.binding.autoSyncSwitch.isChecked =
                        AppPreferences.mmkv.decodeBool("setAutoSyncState", false)
                }
            }
        }
    }
}
