/*
 * Holds nullable settings that a caller fills in a configuration block; each one stays null unless
 * it is set.
 */
package com.calnobex.mandarin.recycler

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Settings that deployAdapter reads while it builds an adapter.
 */
class AdapterConfig<T> {
    var dataList: MutableList<T>? = null
        /**
         * The renamed JVM setter avoids a clash with setDataList below, which erases to the same
         * JVM signature.
         */
        @JvmName("assignDataList") set

    var layoutManger: RecyclerView.LayoutManager? = null
        @JvmName("assignLayoutManger") set

    var mOnItemClick: ((View, T, Int) -> Unit)? = null
    var mOnItemLongClick: ((View, T, Int) -> Unit)? = null
    var convertView: ((RecyclerViewHolder, T, Int) -> Unit)? = null
    var headerLayoutId: Int? = null
    var footerLayoutId: Int? = null

    fun setDataList(list: MutableList<T>) {
        dataList = list
    }

    fun setLayoutManger(manager: RecyclerView.LayoutManager) {
        layoutManger = manager
    }

    /**
     * Only the click callback has a shorthand; the long click and convertView callbacks are set as
     * properties.
     */
    fun onItemClick(listener: (View, T, Int) -> Unit) {
        mOnItemClick = listener
    }
}
