/*
 * A cluster centre whose identity is its coordinates and its address. equals ignores time and
 * data, and toString leaves data out.
 */
package app.location

// 聚类中心点类
data class CenterPoint(
    var longitude: Double,
    var latitude: Double,
    var address: String,
    var time:Long=0,
    val data: List<Any> = emptyList()
) {
    // 重写equals方法确保经纬度比较
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as CenterPoint
        return longitude == other.longitude &&
                latitude == other.latitude &&
                address.equals(other.address)
    }

    override fun hashCode(): Int {
        var result = longitude.hashCode()
        // The address is not hashed, so centres at the same spot with different addresses share a
        // hash but still compare unequal.
        result = 31 * result + latitude.hashCode()
        return result
    }

    override fun toString(): String {
        return "CenterPoint(longitude=$longitude, latitude=$latitude, address='$address', time=$time)"
    }
}
