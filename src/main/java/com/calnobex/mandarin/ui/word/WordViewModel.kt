/*
 * Loads words and their audio from the app database inside viewModelScope and publishes the
 * results through two LiveData fields that WordFragment observes. postValue hands each result to
 * the main thread once the coroutine finishes.
 */
package com.calnobex.mandarin.ui.word

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calnobex.mandarin.db.AppDatabase
import com.calnobex.mandarin.db.entity.Word
import com.calnobex.mandarin.db.entity.WordAudio
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class WordViewModel(private val db: AppDatabase): ViewModel() {
    val words = MutableLiveData<List<Word>>()
    val audio = MutableLiveData<WordAudio>()

    fun obtainWordsByBegin(begin: Int, end: Int): Job {
        return viewModelScope.launch {
            val dao = db.wordDao()
            // Both bounds go straight to the dao unchanged.
            val datas = dao.obtainById(begin, end)
            Log.v("calnobex", datas.toString())
            words.postValue(datas)
        }
    }

    /**
     * Returns the Job so a caller can cancel or wait on it; WordFragment ignores it.
     */
    fun obtainWordsAudio(begin: Int): Job {
        return viewModelScope.launch {
            val dao = db.wordAudioDao()
            val data = dao.obtainByBegin(begin)
            Log.v("calnobex", data.toString())
            audio.postValue(data)
        }
    }
}
