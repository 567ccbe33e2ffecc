/*
 * Fetches the video list from VideoService in a coroutine started with the base class's handler,
 * and logs the result under the "xjl" tag.
 */
package com.calnobex.mandarin.ui.home

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.calnobex.mandarin.api.VideoService
import com.calnobex.mandarin.base.BaseViewModel
import com.calnobex.mandarin.entity.VideoListData
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class HomeViewModel(private val videoApi: VideoService):BaseViewModel() {

    /**
     * Created on first access; getVideoListLiveData returns it typed as LiveData, so callers
     * cannot post values.
     */
    private val videoListLiveData:MutableLiveData<VideoListData> by lazy { MutableLiveData<VideoListData>() }

    fun getVideoList(): Job = launch(handler) {
        val videoList = videoApi.getVideoList("iqy_a_19rrhujj29")
        Log.v("xjl",videoList.toString())
    }

    fun getVideoListLiveData():LiveData<VideoListData> = videoListLiveData

}
