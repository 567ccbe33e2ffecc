/*
 * Declares a ViewModel with no members, so it holds no state.
 */
package com.calnobex.mandarin.ui.history

import androidx.lifecycle.ViewModel

class HistoryViewModel : ViewModel() {
}
