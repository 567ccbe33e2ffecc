/*
 * Declares an empty ViewModel with no state or behaviour.
 */
package com.calnobex.mandarin.ui.course

import androidx.lifecycle.ViewModel

class CourseViewModel : ViewModel() {
}
