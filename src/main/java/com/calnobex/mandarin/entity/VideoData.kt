package com.calnobex.mandarin.entity

/** data is the play address of one episode. */
data class VideoData(val code: Int = 0, val msg: String = "", val data: String = "")
