/*
 * Video list reply; because every field has a default, Gson keeps those defaults for absent keys.
 */
package com.calnobex.mandarin.entity

data class VideoListData(val code: Int = 0, val msg: String = "", val data: List<VideoDetail> = listOf()) {
    data class VideoDetail(val vid: String = "", val title: String = "", val desc: String = "")
}
