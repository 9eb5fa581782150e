/*
 * Plain record of one diary entry; only lunar is reassignable after construction.
 */
package app.mood.flow

data class DiaryNote(
    val date: Long,
    val weather: String,
    val nodes: List<Any>,  //列表的数据
    val title: String,
    var lunar: String,
    val url: String
)
