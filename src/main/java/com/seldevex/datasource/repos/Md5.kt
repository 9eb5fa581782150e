package com.seldevex.datasource.repos

import com.blankj.utilcode.util.EncryptUtils

/** The MD5 digest of this text, as hex: how passwords are sent to the server. */
internal fun String.md5(): String = EncryptUtils.encryptMD5ToString(this)
