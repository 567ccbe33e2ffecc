/*
 * Declares two suspending GET calls: one lists the videos for a pid, the other fetches one video
 * by vid.
 */
package com.calnobex.mandarin.api

import com.calnobex.mandarin.entity.VideoData
import com.calnobex.mandarin.entity.VideoListData
import retrofit2.http.GET
import retrofit2.http.Query

interface VideoService {
    @GET("videos")
    suspend fun getVideoList(@Query("pid") pid: String): VideoListData

    @GET("video")
    suspend fun getVideo(@Query("vid") vid: String): VideoData
}
