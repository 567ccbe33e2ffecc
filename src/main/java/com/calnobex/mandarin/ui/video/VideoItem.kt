/*
 * Row data for a video list; only textColor can be reassigned.
 */
package com.calnobex.mandarin.ui.video

data class VideoItem(
    val number: String,
    val title: String,
    val subTitle: String,
    var textColor: String,
    val vid: String
)
