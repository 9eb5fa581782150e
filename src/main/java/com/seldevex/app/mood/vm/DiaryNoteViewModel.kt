/*
 * Holds the editing state of one day's diary, keyed by diaryId, which also serves as the
 * millisecond time of that day. Construction launches the load. loadDiary merges the saved diary
 * into the state. loadDayGroups turns the day's notes into a flat list of text and picture nodes.
 * refresh launches the save. Every state change goes through a compareAndSet retry loop on the one
 * shared MutableStateFlow, so a write made between another writer's read and write is never lost.
 * uiStateFlow is the read-only view of that flow and uiState is the writable view.
 */
package com.seldevex.app.mood.vm

import androidx.compose.ui.util.fastJoinToString
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import strings.orDefault
import app.entity.ImageEntity
import app.mood.flow.DiaryNote
import app.glide.fitSize
import app.textlayout.DateUtils2
import app.textlayout.formatMillis
import com.seldevex.datasource.repos.RepositoryLazy
import app.trip.data.ScheduleDaoHolder
import app.utils.TimeParser
import com.seldevex.app.export.markdown.Images
import com.seldevex.datasource.local.entities.DiaryEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DiaryNoteViewModel(val diaryId: Long) : ViewModel() {

    private val dateHolder: ScheduleDaoHolder by RepositoryLazy(ScheduleDaoHolder::class.java)

    /**
     * The initial state uses diaryId as the date, with an empty weather, node list, title, lunar
     * text and url. It stays like this until loadDiary or loadDayGroups replaces those fields.
     */
    private val stateFlow = MutableStateFlow(
        DiaryNote(
            diaryId,
            "",
            emptyList(),
            "",
            "",
            ""
        )
    )
    val uiStateFlow: StateFlow<DiaryNote> = stateFlow

    /** The diary being edited; the editor's actions update it in place. */
    val uiState: MutableStateFlow<DiaryNote> get() = stateFlow

    /**
     * Set by loadDiary. It is null until then, or when getDiary finds nothing for the day.
     */
    var entity: DiaryEntity? = null

    init {
        viewModelScope.launch {
            // Lunar text, then the saved diary; without one, the day's notes become the nodes.
            app.mood.flow._diary_init_suspend(this@DiaryNoteViewModel, diaryId)
        }
    }

    suspend fun loadDiary(): Boolean {
        // Formats diaryId into a day string and parses it back with the yyyy-MM-dd pattern, giving
        // the day key that getDiary looks up.
        val noteDate = TimeParser.parse(
            formatMillis(diaryId, DateUtils2.FORMAT_YMD),
            TimeParser.dateFormat("yyyy-MM-dd")
        )
        entity = dateHolder.getDiary(noteDate)
        // Returns false both when there is no saved diary and when the saved diary has no content.
        // In the second case entity still keeps the row.
        val content = entity?.content ?: return false
        val imageList = content.images.map {
            Images(it.width, it.height, it.text, it.url)
        }
        // Reads the state, builds the replacement and retries if another writer changed the state
        // in between.
        while (true) {
            val oldValue: DiaryNote = stateFlow.value
            // Each of title, lunar and url is passed through orDefault with the value already in
            // the state. Weather is taken from the content as it stands.
            val title = content.title.orDefault(oldValue.title)
            val lunar = content.lunar.orDefault(oldValue.lunar)
            val url = content.url.orDefault(oldValue.url)
            // The date becomes noteDate in place of diaryId. The nodes become the saved images and
            // replace whatever the state held.
            val newValue =
                DiaryNote(noteDate, content.weather, imageList, title, lunar, url)
            if (stateFlow.compareAndSet(oldValue, newValue)) {
                break
            }
        }

        return entity != null
    }

    suspend fun loadDayGroups() {
        val images = withContext(Dispatchers.IO) { dateHolder.getDayNotes(diaryId) }

        // Group by name plus HH:mm time
        val groupedByDay = linkedMapOf<String, MutableList<ImageEntity>>()
        for (image in images) {
            // Notes share a group only when both the name and the HH:mm minute match, e.g. name
            // "Park" at 09:05 gives key "Park09:05". The linked map keeps first-seen order.
            // addTime is stored in seconds (the post editor saves date / 1000).
            val key = image.name + formatMillis(image.addTime * 1000, DateUtils2.FORMAT_HH_MM)
            val list = groupedByDay.getOrPut(key) { mutableListOf() }
            list.add(image)
        }

        val nodes = groupedByDay.values.map { group ->
            val dayGroup = mutableListOf<Images>()

            // Repeated texts within a group appear once. For example, contents "a", "a", "b" join
            // to "a\nb".
            val distinct = group.distinctBy { image -> image.content }
            val text = distinct.fastJoinToString("\n") { image -> image.content.orEmpty() }
            // The heading time and place come from the first note of the group, which is the first
            // one seen in query order.
            val (time, addr) = group.first().let { image ->
                Pair(
                    formatMillis(image.addTime * 1000, DateUtils2.FORMAT_HH_MM),
                    image.name
                )
            }
            // Only notes with a non-empty resolved path contribute pictures.
            val images = group.filter { item -> item.resolvePath().isNotEmpty() }

            // Gives text such as "09:05 Park". The paragraph is added only when at least one note
            // had non-empty text.
            val title = Images(0, 0, "${time} ${addr}", "")
            if (text.isNotEmpty()) {
                title.text = "${title.text}<p>${text}</p>"
            }
            dayGroup += title
            /*图片拼装在文字布局后面*/
            images.forEachIndexed { index, image ->
                val (maxWidth, maxHeight) = fitImageSize(image.width, image.height)
                // The first picture is merged into the heading node and each later picture becomes
                // its own node. A group with three pictures therefore yields three nodes.
                if (index == 0) {
                    title.url = image.resolvePath()
                    title.width = maxWidth
                    title.height = maxHeight
                } else {
                    dayGroup += Images(maxWidth, maxHeight, "", image.resolvePath())
                }
            }

            dayGroup
        }.flatten()

        // Only nodes is replaced, through copy, and every other field read in the same pass is
        // kept.
        while (true) {
            val oldValue: DiaryNote = stateFlow.value
            val newValue = oldValue.copy(nodes = nodes)
            if (stateFlow.compareAndSet(oldValue, newValue)) {
                break
            }
        }
    }

    // Scale to fit the screen width minus 40dp and 70% of the screen height
    private fun fitImageSize(width: Int, height: Int): Pair<Int, Int> {
        return fitSize(width, height)
    }

    /**
     * Saves the diary as edited (every editor action and leaving edit mode call this).
     */
    fun refresh() {
        // Runs in viewModelScope, so the launched save is cancelled if the ViewModel is cleared
        // first.
        viewModelScope.launch {
            app.mood.flow._diary_save_suspend(this@DiaryNoteViewModel)
        }
    }

    companion object {
        /**
         * Needed because the ViewModel takes diaryId in its constructor. modelClass is ignored and
         * the result is cast unchecked, so this factory suits only requests for
         * DiaryNoteViewModel.
         */
        fun factory(diaryId: Long): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                @Suppress("UNCHECKED_CAST")
                return DiaryNoteViewModel(diaryId) as T
            }
        }
    }

}
