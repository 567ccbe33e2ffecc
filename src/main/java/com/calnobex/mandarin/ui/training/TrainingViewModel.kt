/*
 * Loads the training word audio list from the database once, when first observed, and holds it as
 * LiveData for TrainingFragment.
 */
package com.calnobex.mandarin.ui.training

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.calnobex.mandarin.db.AppDatabase
import com.calnobex.mandarin.db.entity.WordAudio

class TrainingViewModel(private val db: AppDatabase) : ViewModel() {
    val wordAudios: LiveData<List<WordAudio>> = liveData {
        emit(db.wordAudioDao().training())
    }
}
