/*
 * Holds a place entry made of a title, content, an optional ScheduleDestEntity and editable text,
 * compared by value on all four.
 */
package app.travel.schedule

import com.seldevex.datasource.local.entities.ScheduleDestEntity

class PlaceItem(val title : String,val content : String,val data : ScheduleDestEntity?,var text : String){
    /**
     * Every field is compared, including data through its own equals, so two entries for the same
     * destination with different text are unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PlaceItem) return false

        if (title != other.title) return false
        if (content != other.content) return false
        if (data != other.data) return false
        if (text != other.text) return false

        return true
    }

    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + content.hashCode()
        // A null data contributes 0. Because text is a var, editing it changes the hash of an
        // already stored item.
        result = 31 * result + (data?.hashCode() ?: 0)
        result = 31 * result + text.hashCode()
        return result
    }

    override fun toString(): String {
        return "UItemPlace(title=$title, content=$content, data=$data, text=$text)"
    }


}
