/*
 * A DiaryEvent holding an index and a list of urls; equals checks identity, then type, then index,
 * then urls, and hashCode combines the same two fields.
 */
package app.mood.ui2

data class ShowImageEvent(
  val index: Int,
  val urls: List<String>,
) : DiaryEvent() {
  override fun equals(target: Any?): Boolean {
    if (this === target) {
      return true
    }
    if (target !is ShowImageEvent) {
      return false
    }
    if (index != target.index) {
      return false
    }
    return urls == target.urls
  }

  override fun hashCode(): Int {
    return 31 * Integer.hashCode(index) + urls.hashCode()
  }

  override fun toString(): String {
    return "ShowImageEvent(index=${index}, urls=${urls})"
  }
}
