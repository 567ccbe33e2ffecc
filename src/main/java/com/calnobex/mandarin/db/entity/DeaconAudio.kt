/*
 * Room table row that pairs a text and its pinyin with a title and url.
 */
package com.calnobex.mandarin.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class DeaconAudio(
    @PrimaryKey val id: Int,
    val title: String,
    val text: String,
    val pinyin: String,
    val url: String
)
