/*
 * Edits one cloud storage configuration, chosen by lastId, and mirrors the stored list of
 * configurations. loadConfig (or init) sets lastId and fills cloudConfig from the store. While
 * observeConfig is collected, it keeps config current and derives cloudConfig and hasConfig again
 * from whichever entry matches lastId. The update methods put trimmed input into copies of
 * cloudConfig, and saveConfig writes that value under lastId only once it reports hasConfig().
 */
package com.seldevex.v.ui.backup

import com.seldevex.datasource.local.dao.RemoteConfigEntity as RemoteCloudConfig
import app.trip.data.RemoteConfigQueryCoroutine
import app.trip.data.RemoteConfigQueryFlow
import app.trip.data.RemoteConfigSaver
import app.trip.data.RemoteConfigStore
import app.trip.net.ApiSuccess
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.garbetix.cloud.sdk.CloudConfig
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import com.blankj.utilcode.util.ToastUtils

class AppRemoteCloudConfigViewModel : ViewModel() {

    val repository by lazy { RemoteConfigStore() }

    /**
     * Set by loadConfig before its query starts, so observeConfig matching and saveConfig use the
     * new id even while that query is still pending.
     */
    var lastId: Long = 0

    private val mutableConfig = MutableStateFlow<List<RemoteCloudConfig>>(emptyList())
    val config: StateFlow<List<RemoteCloudConfig>> = mutableConfig

    /** The stored configs as written by the cloud-url resolving collector (StateCollector). */
    val configsFlow: MutableStateFlow<List<RemoteCloudConfig>> get() = mutableConfig

    val mutableCloudConfig = MutableStateFlow(CloudConfig())
    val cloudConfig: StateFlow<CloudConfig> = mutableCloudConfig

    val mutableHasConfig = MutableStateFlow(false)
    val hasConfig: StateFlow<Boolean> = mutableHasConfig

    /**
     * Suspends for as long as the flow keeps emitting, so it must run in a caller's coroutine.
     * Each emission overwrites cloudConfig, which drops unsaved edits when the matching entry is
     * emitted again. When no entry has id lastId, it resets cloudConfig to an empty CloudConfig
     * and hasConfig to false.
     */
    suspend fun observeConfig() {
        repository.configFlow().collect {
            mutableConfig.value = it
            val configEntity = it.firstOrNull { it.id == lastId }
            if (configEntity != null) {
                val cloud = configEntity.cloudConfig()
                mutableCloudConfig.value = cloud
                mutableHasConfig.value = true
            } else {
                mutableCloudConfig.value = CloudConfig()
                mutableHasConfig.value = false
            }
        }
    }

    fun loadConfig(id: Long) {
        lastId = id
        viewModelScope.launch {
            val configEntity = repository.queryConfigById(id)
            // A missing id leaves cloudConfig and hasConfig unchanged, unlike observeConfig, which
            // resets them.
            if (configEntity != null) {
                val cloud = configEntity.cloudConfig()
                mutableCloudConfig.value = cloud
                mutableHasConfig.value = true
            }
        }
    }

    fun init(id: Long) = loadConfig(id)

    fun updateKeyId(text: String) {
        mutableCloudConfig.update { it.copy(secretId = text.trim()) }
    }

    fun updateKeySecret(v: String) {
        mutableCloudConfig.update { it.copy(secretKey = v.trim()) }
    }

    fun updateBucketName(text: String) {
        mutableCloudConfig.update { it.copy(bucket = text.trim()) }
    }

    fun updateRegion(text: String) {
        mutableCloudConfig.update { it.copy(region = text.trim()) }
    }

    fun saveConfig(isClose: Boolean) {
        // When cloudConfig.value.hasConfig() is false, nothing is saved and only a short toast is
        // shown.
        if (!cloudConfig.value.hasConfig()) {
            ToastUtils.showShort("请填写完整信息")
            return
        }
        viewModelScope.launch {
            repository.saveConfig(lastId, cloudConfig.value, isClose)
        }
    }
}

/** The stored cloud configs, the active one first; emits again on every query. */
@Suppress("UNCHECKED_CAST")
private fun RemoteConfigStore.configFlow(): Flow<List<RemoteCloudConfig>> =
    flow<Any> { RemoteConfigQueryFlow(this@configFlow)(this) }
        .map { ((it as? ApiSuccess<*>)?.value as? List<RemoteCloudConfig>).orEmpty() }

/**
 * The query result is cast to a nullable config, so a null result comes back as null rather than
 * failing.
 */
private suspend fun RemoteConfigStore.queryConfigById(id: Long): RemoteCloudConfig? =
    RemoteConfigQueryCoroutine(this, id)() as RemoteCloudConfig?

/** Saves [config] under [id] (0 adds a new entry); [isClose] is not stored. */
private suspend fun RemoteConfigStore.saveConfig(id: Long, config: CloudConfig, isClose: Boolean) {
    RemoteConfigSaver(id, config, "", this).save()
}

/**
 * Hands out the entry's configs property as is, as the CloudConfig that gets edited.
 */
private fun RemoteCloudConfig.cloudConfig(): CloudConfig = configs
