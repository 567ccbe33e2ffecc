/*
 * An empty ViewModel subclass that holds no state and defines no methods.
 */
package com.calnobex.mandarin.ui.mine

import androidx.lifecycle.ViewModel

class MineViewModel : ViewModel()
