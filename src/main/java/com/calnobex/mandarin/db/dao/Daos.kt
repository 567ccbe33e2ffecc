/*
 * Room query interfaces for the seeded tables; each is a suspend function, so Room runs the query
 * off the main thread.
 */
package com.calnobex.mandarin.db.dao

import androidx.room.Dao
import androidx.room.Query
import com.calnobex.mandarin.db.entity.DeaconAudio
import com.calnobex.mandarin.db.entity.Word
import com.calnobex.mandarin.db.entity.WordAudio

@Dao
interface DeaconAudioDao {
    @Query("SELECT * FROM DeaconAudio ORDER BY id")
    suspend fun obtainAudios(): List<DeaconAudio>

    /**
     * id is the primary key, so at most one row matches.
     */
    @Query("SELECT * FROM DeaconAudio WHERE id = :id")
    suspend fun obtainById(id: Int): DeaconAudio
}

@Dao
interface WordDao {
    @Query("SELECT * FROM Word ORDER BY id")
    suspend fun obtainAll(): List<Word>

    /**
     * Both bounds are excluded: (100, 201) gives ids 101 to 200.
     */
    @Query("SELECT * FROM Word WHERE id > :begin AND id < :end ORDER BY id")
    suspend fun obtainById(begin: Int, end: Int): List<Word>
}

@Dao
interface WordAudioDao {
    @Query("SELECT * FROM WordAudio WHERE `begin` = 0 ORDER BY id")
    suspend fun training(): List<WordAudio>

    /**
     * There is no ORDER BY, so if several rows share a begin value, the first row the cursor
     * returns is used.
     */
    @Query("SELECT * FROM WordAudio WHERE `begin` = :begin")
    suspend fun obtainByBegin(begin: Int): WordAudio
}
