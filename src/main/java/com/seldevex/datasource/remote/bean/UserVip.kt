/*
 * Holds a user's identity, level and password, with three per-feature limits that each default to
 * 3.
 */
package com.seldevex.datasource.remote.bean

import androidx.annotation.Keep

@Keep
class UserVip(
    var uid: String,
    var name: String,
    var avatar: String,
    var level: Int,
    var password: String,
    var maxTripTips: Int = 3,//发布小贴士数量 上限
    var maxTripPlan: Int = 3,//行程规划次数
    var maxTripDiary: Int = 3//生成旅行日记次数
)
