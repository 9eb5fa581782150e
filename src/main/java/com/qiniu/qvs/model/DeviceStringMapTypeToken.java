/*
 * Captures the generic type HashMap<String, String> so Gson can deserialize string-to-string maps.
 */
package com.qiniu.qvs.model;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

class DeviceStringMapTypeToken extends TypeToken<HashMap<String, String>> {
}
