/*
 * Holds one day's map data (day, routes, points, places) plus a mutable cover.
 */
package app.travel.schedule

class MapItem(val day :Int,val routes : List<Int>,val pointList : ArrayList<*>?,val placeList: List<*>){
    var cover : String =""

    /**
     * Only day and cover take part in equality, so two items with the same day and cover but
     * different routes or place lists compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as MapItem

        if (day != other.day) return false
        if (cover != other.cover) return false

        return true
    }

    /**
     * cover is a var, so changing it after the item is stored in a hash-based set or map changes
     * its hash.
     */
    override fun hashCode(): Int {
        var result = day
        result = 31 * result + cover.hashCode()
        return result
    }

    override fun toString(): String {
        return "UItemMapview(day=$day, routes=$routes, pointList=$pointList, placeList=$placeList, cover=$cover)"
    }


}
