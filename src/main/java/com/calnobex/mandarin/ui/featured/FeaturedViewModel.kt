/*
 * Reads all audio records through the DAO off the main thread and writes them to the verbose log.
 */
package com.calnobex.mandarin.ui.featured

import android.util.Log

import androidx.lifecycle.viewModelScope

import com.calnobex.mandarin.base.BaseViewModel
import com.calnobex.mandarin.db.AppDatabase

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FeaturedViewModel(private val database: AppDatabase) : BaseViewModel() {

    /**
     * The handler from BaseViewModel joins the IO context. The job is cancelled when
     * viewModelScope ends with this ViewModel.
     */
    fun obtainAudios() = viewModelScope.launch(Dispatchers.IO + handler) {
        val audios = database.deaconAudioDao().obtainAudios()
        Log.v("calnobex", audios.toString())
    }

}
