package com.calnobex.mandarin.entity

data class ItemData(
    val name: String = "",
    val desc: String = "",
    val cover: Int = 0,
    val videoId: String = "",
    val url: String = "",
    val resId: Int = 0
) {
    var imageRes: Int = 0

    /** The playlist id the video screen opens. */
    val pid: String get() = videoId
}
