/*
 * A predicate matching diary items whose key equals the captured item's key.
 */
package app.mood.flow

class FilterLambda(private val moodDiaryVo: MoodDiaryVo) : (MoodDiaryVo) -> Boolean {
    override fun invoke(item: MoodDiaryVo): Boolean {
        return item.key == moodDiaryVo.key
    }
}
