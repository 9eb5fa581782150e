/*
 * Holds one checklist category for display: its name, parsed color int, id and item list, with
 * value equality over all four fields.
 */
package app.checklist

class ItemList(
    val cat: String,
    val color: Int,
    val catId: Long,
    val checks: ArrayList<com.seldevex.datasource.local.entities.CheckItemEntity?>
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as ItemList
        if (cat != other.cat) return false
        if (color != other.color) return false
        if (catId != other.catId) return false
        // ArrayList equality compares the items element by element, so lists with the same items
        // in the same order are equal.
        if (checks != other.checks) return false
        return true
    }

    override fun hashCode(): Int {
        var result = cat.hashCode()
        // Combines the same fields that equals compares, so equal objects always produce equal
        // hashes.
        result = 31 * result + color
        result = 31 * result + catId.hashCode()
        result = 31 * result + checks.hashCode()
        return result
    }
}
