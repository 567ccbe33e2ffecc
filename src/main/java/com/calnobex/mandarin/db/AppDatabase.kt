/*
 * Room database over three tables, created once per process through double-checked locking on a
 * volatile field. Room runs Seed only when it creates the database file, so a changed asset does
 * not refill an existing install.
 */
package com.calnobex.mandarin.db

import android.content.Context
import android.content.res.AssetManager
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import com.calnobex.mandarin.db.dao.DeaconAudioDao
import com.calnobex.mandarin.db.dao.WordAudioDao
import com.calnobex.mandarin.db.dao.WordDao
import com.calnobex.mandarin.db.entity.DeaconAudio
import com.calnobex.mandarin.db.entity.Word
import com.calnobex.mandarin.db.entity.WordAudio

@Database(entities = [DeaconAudio::class, Word::class, WordAudio::class], version = 1, exportSchema = false)
abstract class AppDatabase : RoomDatabase() {
    abstract fun deaconAudioDao(): DeaconAudioDao
    abstract fun wordDao(): WordDao
    abstract fun wordAudioDao(): WordAudioDao

    /**
     * Fills the new database from assets/study_data.tsv: a "#Table" line starts a section, every
     * other line is one tab-separated row, and a literal \n inside a field becomes a line break.
     */
    private class Seed(private val assets: AssetManager) : Callback() {
        /**
         * Column order must match the TSV field order; `begin` is quoted because BEGIN is an SQL
         * keyword.
         */
        private val inserts = mapOf(
            "Word" to "INSERT INTO Word (id, word) VALUES (?, ?)",
            "DeaconAudio" to "INSERT INTO DeaconAudio (id, title, text, pinyin, url) VALUES (?, ?, ?, ?, ?)",
            "WordAudio" to "INSERT INTO WordAudio (id, title, url, `begin`) VALUES (?, ?, ?, ?)"
        )

        override fun onCreate(db: SupportSQLiteDatabase) {
            var sql = ""
            // Every field binds as a string, and SQLite's integer affinity stores '12' as 12;
            // getValue throws for a header that names no key in inserts.
            assets.open("study_data.tsv").bufferedReader().useLines { lines ->
                lines.filter { it.isNotBlank() }.forEach { line ->
                    if (line.startsWith("#")) sql = inserts.getValue(line.substring(1).trim())
                    else db.execSQL(sql, line.split('\t').map { it.replace("\\n", "\n") }.toTypedArray())
                }
            }
        }
    }

    companion object {
        @Volatile
        private var instance: AppDatabase? = null

        /**
         * The first check skips the lock once the database is built; the second, inside the lock,
         * stops two threads from building two databases, and applicationContext keeps an activity
         * from being held.
         */
        fun getInstance(context: Context): AppDatabase = instance ?: synchronized(this) {
            instance ?: Room.databaseBuilder(context.applicationContext, AppDatabase::class.java, "mandarin.db")
                .addCallback(Seed(context.assets))
                .build().also { instance = it }
        }
    }
}
