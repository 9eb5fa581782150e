/*
 * Gson model of a cloud user's profile and drive IDs. It also has two nullable fields with no
 * serialized names, which callers can set after parsing.
 */
package com.garbetix.cloud.sdk

import com.google.gson.annotations.SerializedName as b
import androidx.annotation.Keep

@Keep
data class AliYunUserInfo(
    @b("album_drive_id")
    val albumDriveId: String,
    @b("avatar")
    val avatar: String,
    @b("backup_drive_id")
    val backupDriveId: String,
    @b("default_drive_id")
    val defaultDriveId: String,
    @b("name")
    val name: String,
    @b("nick_name")
    val nickName: String,
    @b("resource_drive_id")
    val resourceDriveId: String,
    @b("user_id")
    val userId: String,
    @b("user_name")
    val userName: String,
    var fileId:String?,
    var backupUrl:String?
){
    /**
     * Uses the backup drive and falls back to defaultDriveId only when backupDriveId is empty.
     */
    val driveId: String get() {
        return if(backupDriveId.isNotEmpty()) backupDriveId else defaultDriveId;
    }
}
