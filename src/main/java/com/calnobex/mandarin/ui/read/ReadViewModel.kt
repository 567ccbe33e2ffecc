/*
 * Loads one DeaconAudio by id from the database in viewModelScope and posts it to deacon, which
 * ReadFragment observes.
 */
package com.calnobex.mandarin.ui.read

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calnobex.mandarin.db.AppDatabase
import com.calnobex.mandarin.db.entity.DeaconAudio
import kotlinx.coroutines.launch

class ReadViewModel(private val db: AppDatabase): ViewModel() {
    val deacon: MutableLiveData<DeaconAudio> = MutableLiveData()
    fun obtainRead(id: Int) = viewModelScope.launch {
        val dao = db.deaconAudioDao()
        val obtainedDeacon = dao.obtainById(id)
        // postValue hands the value to the main thread, so it can be called from the coroutine
        // whatever thread it runs on.
        deacon.postValue(obtainedDeacon)
        Log.v("calnobex", obtainedDeacon.text.replace("\n", " "))
        Log.v("calnobex", obtainedDeacon.pinyin.replace("\n", " newLine "))
    }
}
