package com.garbetix.cloud.sdk

/**
 * The cloud SDK's sync handle, made once by [CloudSdkInit] at app start and kept in [CloudSdk].
 * Written from its one caller, which only constructs it.
 */
class CloudSync
