package com.seldevex.app.mood.vm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import androidx.room.CoroutinesRoom
import app.cloud.CloudUploader
import com.seldevex.datasource.AppPreferences
import app.report.NoteIdUpdateTask
import app.trip.data.AppServices
import app.entity.ImageEntity
import strings.orDefault
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext
import picker.ImageBean
import app.location3.LocationInfo
import com.blankj.utilcode.util.ToastUtils

/**
 * Screen state and the write logic for posting media, text and location into the image repository.
 */
class PostContentViewModel : ViewModel() {
    val repository=AppServices.imageRepository()
    val selectedMedia = arrayListOf<ImageBean>()
    val mutableMediaState=MutableStateFlow(arrayListOf<ImageBean>())
    val mediaState = mutableMediaState
    val locationState=MutableStateFlow<LocationInfo?>(null)
    /** Up to five places near the post's location, found when a location is picked (CurrentLocationLoader). */
    val nearbyPlaces = MutableStateFlow<List<Any?>>(emptyList())
    /** The chosen media as the editor's media row reads them: the state the pickers and removals set. */
    val imageListState = mutableMediaState
    var currentTime=0L
    val contentState=MutableStateFlow("")
    val posts= arrayListOf<ImageEntity>()
    var existingPosts= arrayListOf<ImageEntity>()
    val syncService by lazy { CloudUploader() }
    var isPublishing=false
    suspend fun saveContent():Boolean{
        val content = contentState.value
        val locationInfo = locationState.value
        val imageList = selectedMedia

        // Validation
        if (content.isEmpty() && imageList.isEmpty() && locationInfo == null) {
            ToastUtils.showShort("内容不能为空")
            return false
        }
        fillAddresses(imageList)

        val selectedTime = currentTime
        val city=locationInfo?.city.orDefault("")
        val address=locationInfo?.address.orDefault("")
        val longitude = locationInfo?.latLong?.longitude ?: 0.0
        val latitude = locationInfo?.latLong?.latitude ?: 0.0
        val date = selectedTime

        // With no media, one text-only row of mType 1 is still saved.
        val imageEntities = if (imageList.isEmpty()) {
            arrayListOf(
                ImageEntity(
                    longitude = longitude,
                    latitude = latitude,
                    name = address,
                    date = date,
                    addTime = date / 1000,
                    mediaType = 1,
                    city = city,
                    content = content,
                    noteId = 0
                )
            )
        } else {
            imageList.map { imageBean ->
                val videoMime = "video/"
                val isVideo = imageBean.mimeType.startsWith(videoMime)
                ImageEntity(
                    path = imageBean.url,
                    url = imageBean.compressedUrl,
                    uri = imageBean.originalUrl,
                    width = imageBean.width,
                    height = imageBean.height,
                    longitude = longitude,
                    latitude = latitude,
                    name = address,
                    date = date,
                    addTime = date / 1000,
                    mediaType = if (isVideo) 2 else 1,
                    city = city,
                    content = content,
                    noteId = 0
                )
            }
        }
        repository.processImages(imageEntities)
        return true
    }
    /**
     * Unlike saveContent, publishes with no text-only row when there is no media, and merges in
     * existingPosts.
     */
    suspend fun publishPost():Boolean{

        val content = contentState.value
        val locationInfo = locationState.value
        val imageList = selectedMedia
        if (content.isEmpty() && imageList.isEmpty() && locationInfo == null) {
            ToastUtils.showShort("内容不能为空")
            return false
        }


        fillAddresses(imageList)
        val city=locationInfo?.city.orDefault("")
        val address=locationInfo?.address.orDefault("")
        val imageEntities =imageList.map { imageBean ->
            val videoMime = "video/"
            val isVideo = imageBean.mimeType.startsWith(videoMime)
            ImageEntity(
                id = imageBean.id,
                path = imageBean.url,
                url = imageBean.compressedUrl,
                uri = imageBean.originalUrl,
                width = imageBean.width,
                height = imageBean.height,
                name = address,
                mediaType = if (isVideo) 2 else 1,
                city = city,
                content = content,
                noteId = 0,
            )
        }.let {
            // existingPosts are kept first, and new entries are appended only when media is
            // selected.
            if (it.isNotEmpty()) existingPosts + it else existingPosts
        }.toMutableList()

        // output is the same list as imageEntities, so the removeIf below also shrinks output.
        var output: List<ImageEntity> = imageEntities
        var isAssignExitCurrentSelect=false
        // Checked before any removal: a single entry skips the branch that handles entries already
        // in posts.
        if(output.size==1){
            isAssignExitCurrentSelect=true
        }
        if(posts.isNotEmpty()&&!isAssignExitCurrentSelect){
            syncService.compressAll(posts.filter { it.url.isNotEmpty() }.map { it.url })
            val noteId=posts.map { it.id }
            val imageDao = repository.imageDao
            // Entries already in posts are re-tagged with noteId -2 and dropped from the list
            // written below.
            CoroutinesRoom.execute(imageDao.db, true, NoteIdUpdateTask(imageDao, ArrayList(noteId), -2))
            imageEntities.removeIf { post -> posts.any { it.id == post.id } }
        }
        if (output.isEmpty()){
            // If every entry was removed, the last entry of posts is rewritten instead.
            output=listOf(posts.last())
        }
        output.forEach{post->
            post.content=content
            post.longitude=locationInfo?.latLong?.longitude ?: 0.0
            post.latitude=locationInfo?.latLong?.latitude ?: 0.0
            post.name=address
            post.city=city
            post.date=currentTime
            post.addTime=currentTime/1000
            // url is looked up again by matching path in imageList; entries not found there get
            // "".
            post.url= imageList.firstOrNull { it.url==post.path }?.compressedUrl.orDefault("")

            // A single entry rewritten while posts is non-empty has its local paths cleared.
            if(output.size==1&&posts.isNotEmpty()){
                post.path=""
                post.uri=""
            }
        }
        withContext(Dispatchers.IO){
            repository.insertList(output)
        }
        return true
    }

    // With auto sync enabled, uploads media that has no remote URL yet and stores the returned URLs.
    suspend fun fillAddresses(imageList: ArrayList<ImageBean>) {
        val enableSync = AppPreferences.mmkv.decodeBool("setAutoSyncState", false)
        if (enableSync && imageList.isNotEmpty()) {
            // Only media without a remote URL is uploaded, so a repeated call does not re-upload.
            val nonCompressedImages = imageList.filter { it.compressedUrl.isEmpty() }
            val paths = nonCompressedImages.map { it.url }

            val service = syncService
            val compressedResult = service.upload(AppPreferences.canCompressImage(), paths)

            compressedResult.forEach { uploadVo ->
                val match = imageList.firstOrNull { it.url == uploadVo.path }
                if (match != null) {
                    match.compressedUrl = uploadVo.url
                }
            }
        }
    }

    /** What the post is for, from the screen's "type" argument. */
    var type = 0
    /** Whether the post was opened on photos that are already recorded: then "发布" rewrites them (publishPost) rather than adding new ones. */
    var hasImages: Boolean
        get() = isPublishing
        set(value) { isPublishing = value }
    /** When a new post was started; 0 until then. It is the post's time, which the form shows and both saves write. */
    var createTime: Long
        get() = currentTime
        set(value) { currentTime = value }

    fun updateLocation(location: LocationInfo?) {
        locationState.value = location
    }

    fun updateContent(text: String) {
        contentState.value = text
    }

    /** Adds picked photos and videos after those already chosen. */
    fun addImages(uris: List<android.net.Uri>) {
        val resolver = com.blankj.utilcode.util.Utils.getApp().contentResolver
        uris.forEach { uri ->
            val url = uri.toString()
            val bean = ImageBean(url, url, resolver.getType(uri) ?: "", 0, "", 0)
            if (!selectedMedia.contains(bean)) selectedMedia.add(bean)
        }
        mutableMediaState.value = ArrayList(selectedMedia)
    }

    /** Takes the chosen item at [position] out of the media row (PostImageRemover: a recorded one is dropped from its note on "发布"). */
    fun removeImage(position: Int) {
        if (position !in selectedMedia.indices) return
        viewModelScope.launch { app.mood.flow.PostImageRemover(this@PostContentViewModel, position).remove() }
    }

    /** Moves the chosen item at [from] to [to], as dragged in the media row. */
    fun moveMedia(from: Int, to: Int) {
        if (from !in selectedMedia.indices || to !in selectedMedia.indices) return
        selectedMedia.add(to, selectedMedia.removeAt(from))
        mutableMediaState.value = ArrayList(selectedMedia)
    }

    /** Opens the post on recorded photos: they become the chosen media, and their text, place and time the form's (loadPostContent). */
    suspend fun loadImages(ids: List<Long>) {
        withContext(Dispatchers.IO) { app.mood.flow.loadPostContent(this@PostContentViewModel, ids.map { ImageEntity(id = it.toInt()) }) }
    }
}
