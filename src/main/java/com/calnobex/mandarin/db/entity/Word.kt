/*
 * Room table row that holds one word under an integer primary key.
 */
package com.calnobex.mandarin.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class Word(@PrimaryKey val id: Int, val word: String)
