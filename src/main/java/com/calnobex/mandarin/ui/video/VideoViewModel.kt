/*
 * Loads a playlist and a single video through VideoService into LiveData. It also keeps two Paper
 * lists of ItemData, "collection" and "history", keyed by pid. Each call reads its whole list,
 * changes it and writes it back. Stored entries come from itemOf, which looks the pid up in the
 * constant item lists. If no list has the pid, itemOf builds a bare item whose name and videoId
 * are the pid.
 */
package com.calnobex.mandarin.ui.video

import androidx.lifecycle.MutableLiveData
import com.calnobex.mandarin.api.VideoService
import com.calnobex.mandarin.base.BaseViewModel
import com.calnobex.mandarin.constant.allResItems
import com.calnobex.mandarin.constant.bannerItems
import com.calnobex.mandarin.constant.basisItems
import com.calnobex.mandarin.constant.hotCourseItems
import com.calnobex.mandarin.constant.newItems
import com.calnobex.mandarin.constant.specialItems
import com.calnobex.mandarin.entity.ItemData
import com.calnobex.mandarin.entity.VideoData
import com.calnobex.mandarin.entity.VideoListData
import io.paperdb.Paper
import kotlinx.coroutines.launch

class VideoViewModel(private val videoApi: VideoService) : BaseViewModel() {

    val videosList = MutableLiveData<List<VideoListData.VideoDetail>>()

    val video = MutableLiveData<VideoData>()

    fun obtainVideoList(pid: String) = launch(handler) {
        videosList.postValue(videoApi.getVideoList(pid).data)
    }

    fun obtainVideoDetail(vid: String) = launch(handler) {
        video.postValue(videoApi.getVideo(vid))
    }

    /** Adds the item with this pid to the stored collection, or removes it. */
    fun collection(isCollect: Boolean, pid: String) {
        // Every entry with this pid is filtered out first. Adding therefore never duplicates a
        // pid, and removing an absent pid rewrites the list unchanged.
        val list = Paper.book().read<List<ItemData>>("collection", ArrayList())
            .filter { it.pid != pid }.toMutableList()
        if (isCollect) list.add(itemOf(pid))
        Paper.book().write("collection", list)
    }

    /** Records a visit, newest first, once per pid. */
    fun history(pid: String) {
        // Read as an ArrayList so removeAll and add(0, …) work in place; the first visit starts
        // from an empty list.
        val list = Paper.book().read<ArrayList<ItemData>>("history", arrayListOf())
        list.removeAll { it.pid == pid }
        // Example: with history [A, B, C], visiting B gives [B, A, C].
        list.add(0, itemOf(pid))
        Paper.book().write("history", list)
    }

    // Lists with a cover come first, so the stored item shows a picture where one exists.
    private fun itemOf(pid: String) =
        (basisItems + specialItems + newItems + hotCourseItems + bannerItems + allResItems)
            .firstOrNull { it.pid == pid } ?: ItemData(name = pid, videoId = pid)
}
