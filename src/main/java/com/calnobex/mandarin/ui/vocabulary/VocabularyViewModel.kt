/*
 * Loads every word once on the IO dispatcher and turns them into one list title per block.
 */
package com.calnobex.mandarin.ui.vocabulary

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.calnobex.mandarin.db.AppDatabase
import kotlinx.coroutines.Dispatchers

class VocabularyViewModel(private val db: AppDatabase) : ViewModel() {
    // One entry per block of 100 words, grouped by id
    val words: LiveData<List<String>> = liveData(Dispatchers.IO) {
        val dbWords = db.wordDao().obtainAll()
        // Ids 101 to 200 give key 1, so that block's title starts "2、词语第101-200条".
        emit(dbWords.groupBy { (it.id - 1) / 100 }.map { "${it.key + 1}、词语第${100 * it.key + 1}-${100 * it.key + 100}条（${it.value.first().word}~${it.value.last().word}）" })
    }
}
