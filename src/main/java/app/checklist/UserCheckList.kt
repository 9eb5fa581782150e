package app.checklist

class UserCheckList(
    val id: Long,
    val tempName: String,
    val uid: String,
    val totalCount: Int,
    val checkedCount: Int,
    val type: String?,
) {
    /** The list's name and template id, as the home list reads them. */
    val name: String get() = tempName
    val tempId: Long get() = id

    // type is left out of equality on purpose
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Exact class match, so a subclass instance never equals a UserCheckList.
        if (javaClass != other?.javaClass) return false
        other as UserCheckList
        if (id != other.id) return false
        if (tempName != other.tempName) return false
        if (uid != other.uid) return false
        if (totalCount != other.totalCount) return false
        return checkedCount == other.checkedCount
    }

    /**
     * Hashes exactly the fields equals compares; a field added to one must be added to the other.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + tempName.hashCode()
        result = 31 * result + uid.hashCode()
        result = 31 * result + totalCount
        result = 31 * result + checkedCount
        return result
    }
}
