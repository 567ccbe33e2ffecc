package com.calnobex.mandarin.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * begin is 0 for a training audio, or the first word id of the 100-word block the audio reads.
 */
@Entity
data class WordAudio(@PrimaryKey val id: Int, val title: String, val url: String, val begin: Int)
