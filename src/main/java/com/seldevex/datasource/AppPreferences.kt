/*
 * Wraps one MMKV store for typed app settings such as night mode, image compression and map style,
 * and sets up an EC signing key generator in the Android keystore. The MMKV instance is created
 * lazily on the first read of mmkv, so MMKV.initialize has to run before any getter or setter
 * here. Touching the object runs only the key generator setup. Import folders are kept as a JSON
 * list through AppPaths rather than in MMKV.
 */
package com.seldevex.datasource

import com.blankj.utilcode.util.GsonUtils

import android.os.Parcelable
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import com.tencent.mmkv.MMKV
import com.seldevex.android.base.media.MediaFolder
import com.seldevex.app.mood.utils.MapStyleModel
import strings.orDefault
import app.map.menu.ObjectProvider as SingletonFactory
import com.blankj.utilcode.util.LogUtils
import util.AppPaths
import java.security.KeyPairGenerator

object AppPreferences {
    /**
     * Forced only through the mmkv getter, which casts the value to MMKV, so whatever the factory
     * returns must be an MMKV.
     */
    val mmkvLazy: Lazy<Any?> = lazy(SingletonFactory(10))

    @JvmStatic
    val mmkv: MMKV get() = mmkvLazy.value as MMKV

    @JvmField
    val keyGenerator: KeyPairGenerator

    val keyPairGenerator: KeyPairGenerator get() = keyGenerator

    init {
        // Runs when the object is first touched. It configures the generator for alias "trip" with
        // sign and verify purposes but does not itself create a key pair; that happens only when
        // generateKeyPair is called on it.
        keyGenerator = KeyPairGenerator.getInstance(KeyProperties.KEY_ALGORITHM_EC, "AndroidKeyStore")
            .apply {
                initialize(
                    KeyGenParameterSpec.Builder(
                        "trip",
                        KeyProperties.PURPOSE_SIGN or KeyProperties.PURPOSE_VERIFY
                    ).run {
                        setDigests(KeyProperties.DIGEST_SHA256, KeyProperties.DIGEST_SHA512)
                        build()
                    }
                )
            }
    }

    val isNightMode: Boolean
        get() {
            return mmkv.decodeBool("night", false)
        }

    fun getString(tag: String?, defValue: String): String {
        return mmkv.decodeString(tag).orDefault(defValue)
    }

    fun getInt(tag: String, defaultValue: Int): Int {
        return mmkv.decodeInt(tag, defaultValue)
    }

    fun putString(tag: String, content: String?) {
        mmkv.encode(tag, content)
        LogUtils.dTag("DataStore", tag)
    }

    fun putBoolean(tag: String, content: Boolean) {
        mmkv.encode(tag, content)
        LogUtils.dTag("DataStore", tag)
    }

    fun getLong(tag: String, defaultValue: Long): Long {
        return mmkv.decodeLong(tag, defaultValue)
    }

    /** Stores [value] under [tag] (the value goes first). */
    fun putLong(value: Long, tag: String) {
        mmkv.encode(tag, value)
        LogUtils.dTag("DataStore", tag)
    }

    fun mmkv(): MMKV = mmkv

    /**
     * Renamed for Java because the getter of the isNightMode property already compiles to
     * isNightMode().
     */
    @JvmName("nightMode")
    fun isNightMode(): Boolean = isNightMode

    fun isDarkMode(): Boolean = isNightMode

    /** The map style the footprint map is drawn with; a default style when none is stored. */
    val mapStyle: MapStyleModel
        get() = mmkv.decodeParcelable("map_style_new", MapStyleModel::class.java) ?: MapStyleModel()

    /**
     * Makes the same store call as putParcelable. Unlike the String, Boolean and Long setters,
     * neither of them logs the key.
     */
    fun putObject(tag: String?, content: Parcelable) {
        mmkv.encode(tag, content)
    }

    fun putParcelable(tag: String?, content: Parcelable) {
        mmkv.encode(tag, content)
    }

    fun getImportLocalFolders(): List<MediaFolder> {
        val content = AppPaths.getString("import_local").orDefault("[]")
        return if (content.isNotEmpty()) GsonUtils.fromJson(
            content,
            GsonUtils.getListType(MediaFolder::class.java)
        ) as List<MediaFolder> else emptyList()
    }

    fun saveImportLocalFolders(folders: List<MediaFolder>) {
        var hasAll = false
        if (folders.isNotEmpty()) {
            // A bucketId of 0 among the incoming folders stores import_local_all as true;
            // otherwise it is stored as false.
            if (folders.any { it.bucketId == 0 }) {
                hasAll = true
            }
        }
        putBoolean("import_local_all", hasAll)
        val localFolders = getImportLocalFolders()
        // Example: stored [7] and incoming [0, 3] give [3, 7]; with nothing stored, [0, 3] is
        // saved as is. New folders come first, and duplicates are kept.
        val newFolders = if (localFolders.isNotEmpty()) {
            (folders + localFolders).filter { it.bucketId != 0 }
        } else {
            folders
        }
        val json = GsonUtils.toJson(newFolders)
        AppPaths.put("import_local", json)
    }

    fun canCompressImage(): Boolean {
        return mmkv.decodeBool("canCompressImage", true)
    }

    /** Turns image compression on or off. */
    fun canCompressImage(enabled: Boolean) {
        mmkv.encode("canCompressImage", enabled)
    }
}
