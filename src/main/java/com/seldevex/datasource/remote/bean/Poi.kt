/*
 * Holds one point of interest with its address, names, region, coordinates and category, plus an
 * optional phone and cover image URL. Equality and hashing are written out by hand over all twelve
 * properties.
 */
package com.seldevex.datasource.remote.bean

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class Poi(
    var address: String,
    val adname: String,
    val cityname: String,
    val id: String,// 兴趣点id
    val location: String,// 经纬度
    val name: String,// 名称
    val pname: String,// 省份名称
    val shopinfo: String,// 是否是商铺
    val type: String,// 类型
    val typecode: String,
    var tel: String?,
    val coverUrl: String?
) {
    /**
     * Two Poi are equal only when all twelve properties match, including the nullable tel and
     * coverUrl.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Poi) return false

        if (address != other.address) return false
        if (adname != other.adname) return false
        if (cityname != other.cityname) return false
        if (id != other.id) return false
        if (location != other.location) return false
        if (name != other.name) return false
        if (pname != other.pname) return false
        if (shopinfo != other.shopinfo) return false
        if (type != other.type) return false
        if (typecode != other.typecode) return false
        if (tel != other.tel) return false
        if (coverUrl != other.coverUrl) return false

        return true
    }

    /**
     * Mixes the same twelve properties as equals with the 31 multiplier, counting nulls as 0, so
     * equal objects hash alike. address and tel are var, so changing either on a Poi already
     * stored in a hash set or used as a map key leaves it under its old hash.
     */
    override fun hashCode(): Int {
        var result = address.hashCode()
        result = 31 * result + adname.hashCode()
        result = 31 * result + cityname.hashCode()
        result = 31 * result + id.hashCode()
        result = 31 * result + location.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + pname.hashCode()
        result = 31 * result + shopinfo.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + typecode.hashCode()
        result = 31 * result + (tel?.hashCode() ?: 0)
        result = 31 * result + (coverUrl?.hashCode() ?: 0)
        return result
    }

    /**
     * tel and coverUrl are left out of this text.
     */
    override fun toString(): String {
        return "Poi(address='$address', adname='$adname', cityname='$cityname', id='$id', location='$location', name='$name', pname='$pname', shopinfo='$shopinfo',  type='$type', typecode='$typecode')"
    }
}
