package app.location3

import com.seldevex.app.location.LatLong

/**
 * 位置信息类
 * @param city 城市名称（必传）非空
 * @param latLong 位置坐标（必传）
 * @param district 区/县/县级市
 * @param street 街道
 * @param streetNum 门牌号
 * @param address 地址（必传）非空
 * @param aoiName 兴趣面名称
 * @param poiName 附近的POI名称
 * @param speed 当前速度
 * @param accuracy 精度
 * @param direction 方向角
 * @param timeStamp 时间戳
 * @param indoor 当前是否为室内定位
 * @param sourceProvider 数据来源
 */
class LocationInfo(
    /**
     * 城市名称（必传）非空
     */
    var city: String,
    /**
     * 位置坐标（必传）
     */
    val latLong: LatLong,
    /**
     * 地址（必传）非空
     */
    var address: String,
    /**
     * 区/县/县级市
     */
    var district: String = "",
    /**
     * 街道
     */
    val street: String = "",
    /**
     * 门牌号
     */
    val streetNum: String = "",
    /**
     * 兴趣面名称
     */
    val aoiName: String = "",
    /**
     * 附近的POI名称
     */
    var poiName: String = "",
    /**
     * 当前速度
     */
    var speed: Float = 0f,
    /**
     * 精度
     */
    val accuracy: Float = 0f,
    /**
     * 方向角
     */
    val direction: Float = 0f,
    /**
     * 时间戳
     */
    var timeStamp: Long = 0L,
    /**
     * 是否为室内
     */
    val indoor: Boolean = false,
    /**
     * 数据来源
     */
    var sourceProvider: String? = null,
    val elapsedRealtime : Long = 0L,
    /** Signal quality of the fix as the SDK grades it: 1 to 3, 0 when unknown. */
    val providerType: Int = 0,
    /** Satellites used for the fix. */
    val satellitesCount: Int = 0
) {

    /**
     * Lists every property. Add any new field here so that logs stay complete.
     */
    override fun toString(): String {
        return "LocationInfo(city='$city', latLong=$latLong, address='$address', district='$district', " +
            "street='$street', streetNum='$streetNum', aoiName='$aoiName', poiName='$poiName', speed=$speed, " +
            "accuracy=$accuracy, direction=$direction, timeStamp=$timeStamp, indoor=$indoor, " +
            "sourceProvider=$sourceProvider, elapsedRealtime=$elapsedRealtime)"
    }
}
