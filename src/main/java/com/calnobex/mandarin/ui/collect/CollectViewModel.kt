/*
 * Reads the item list stored under the Paper key "collection" inside viewModelScope and posts it
 * to collects. If the key is missing, an empty list is posted instead.
 */
package com.calnobex.mandarin.ui.collect

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calnobex.mandarin.entity.ItemData
import io.paperdb.Paper
import kotlinx.coroutines.launch

class CollectViewModel : ViewModel() {

    val collects=MutableLiveData<List<ItemData>>()


    fun obtainCollect()=viewModelScope.launch {
        val collect=Paper.book().read<List<ItemData>>("collection" ,ArrayList())
        collects.postValue(collect)
    }

}
