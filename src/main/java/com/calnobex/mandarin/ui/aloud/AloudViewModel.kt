/*
 * Reads every audio entry from the database once when first observed, numbers each title from one,
 * and emits the resulting strings.
 */
package com.calnobex.mandarin.ui.aloud

import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.calnobex.mandarin.db.AppDatabase

class AloudViewModel(private val db: AppDatabase) : ViewModel() {

    val deacons = liveData {
        val data = db.deaconAudioDao().obtainAudios().mapIndexed { index, ele ->
            (index + 1).toString() + "、" + ele.title
        }
        emit(data)
    }

}
