/*
 * Holds one list item view and pushes an item into a single variable of its data binding layout.
 */
package com.calnobex.mandarin.recycler

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

class RecyclerViewHolder(val convertView: View) : RecyclerView.ViewHolder(convertView) {
    //创建dataBinding（懒加载）
    private val viewDataBinding: ViewDataBinding? by lazy {
        DataBindingUtil.bind<ViewDataBinding>(convertView)
    }
    /**
     * 通过dataBinding绑定数据源
     */
    fun <T> bindData(variableId: Int, item: T) {
        viewDataBinding?.setVariable(variableId, item)
    }
}
