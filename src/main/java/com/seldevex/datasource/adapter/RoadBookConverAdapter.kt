package com.seldevex.datasource.adapter

import com.blankj.utilcode.util.GsonUtils

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import com.seldevex.datasource.local.entities.RoadBookRoute
import org.json.JSONArray

class RoadBookConverAdapter {
    @FromJson
    fun routeFromJson(eventJson: String): List<RoadBookRoute> {
        // Parsing through JSONArray throws unless the input is a JSON array, before GsonUtils
        // sees it.
        val _json = JSONArray(eventJson).toString()
        return if (_json.isNotEmpty()) {
            GsonUtils.fromJson(_json, GsonUtils.getListType(RoadBookRoute::class.java))
        } else {
            listOf()
        }
    }

    @ToJson
    fun routeToJson(event: List<RoadBookRoute>): String {
        return GsonUtils.toJson(event)
    }

}
