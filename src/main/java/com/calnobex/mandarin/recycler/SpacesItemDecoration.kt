package com.calnobex.mandarin.recycler

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Leaves space after each item: to its right in a horizontal list (orientation 0), below it in a
 * vertical one (orientation 1).
 */
class SpacesItemDecoration(private val space: Int, private val orientation: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (orientation == 0) outRect.right = space else outRect.bottom = space
    }
}
