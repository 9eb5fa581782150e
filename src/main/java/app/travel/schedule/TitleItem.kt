/*
 * Holds a nullable title and content, compared and hashed by value.
 */
package app.travel.schedule

class TitleItem{
    var title : String?= null
    var content : String?= null

    /**
     * The no-argument constructor leaves both fields null. Callers may set them afterwards, since
     * both are vars.
     */
    constructor()
    constructor(title: String?, content: String?) { this.title = title; this.content = content }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TitleItem) return false

        if (title != other.title) return false
        if (content != other.content) return false

        return true
    }

    /**
     * Kotlin's Any?.hashCode() gives 0 for null, so a TitleItem with null fields still hashes
     * without throwing, and equal items hash equally.
     */
    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + content.hashCode()
        return result
    }

    override fun toString(): String {
        return "UItemTitle(title=$title, content=$content)"
    }


}
