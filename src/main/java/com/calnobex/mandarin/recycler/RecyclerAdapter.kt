/*
 * Builds a data-binding list adapter in one call: deployAdapter applies the config, wraps one item
 * layout in an anonymous RecyclerAdapter and attaches it with any header and footer. That
 * adapter's convert binds each item, wires the click and long-click callbacks, then runs the
 * custom convertView hook. RecyclerAdapter shows headers first, then dataList, then footers, using
 * each layout id as the view type, and only data rows reach convert.
 */
package com.calnobex.mandarin.recycler

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

/**
 * 初始化adapter工具
 * @param layoutId 每项的布局资源
 * @param variableId 每项的变量id
 * @param config 配置[各种参数]
 */
fun <T> RecyclerView.deployAdapter(
    layoutId: Int,
    variableId: Int,
    config: (AdapterConfig<T>.() -> Unit)? = null
): RecyclerAdapter<T> {
    //初始化配置参数
    val adapterConfig = AdapterConfig<T>().apply(config ?: {})
    //列表数据
    val data = adapterConfig.dataList ?: ArrayList()
    //声明adapter
    val recyclerAdapter = object : RecyclerAdapter<T>(layoutId, data) {
        // Here position is the index into dataList, not the adapter position; with one header,
        // adapter row 3 arrives as 2, and the click callbacks capture that value.
        override fun convert(holder: RecyclerViewHolder, item: T, position: Int) {
            //绑定数据
            holder.bindData(variableId, item)
            //项点击监听
            holder.convertView.setOnClickListener {
                adapterConfig.mOnItemClick?.invoke(it, item, position)
            }
            //项长按监听
            holder.convertView.setOnLongClickListener {
                adapterConfig.mOnItemLongClick?.invoke(it, item, position)
                // Returning true marks the long press as handled, so the click listener does not
                // also fire for it.
                true
            }
            //再次调用项目中自定义的样式变化
            adapterConfig.convertView?.invoke(holder, item, position)
        }
    }
    //将创建adapter赋值给recyclerView
    layoutManager = adapterConfig.layoutManger ?: LinearLayoutManager(context)
    adapter = recyclerAdapter
    //如果有头部
    adapterConfig.headerLayoutId?.apply {
        // Each addHeader call runs notifyDataSetChanged, and every header shifts the data rows
        // down by one.
        recyclerAdapter.addHeader(this)
    }

    //如果有底部
    adapterConfig.footerLayoutId?.apply {
        recyclerAdapter.addFooter(this)
    }
    return recyclerAdapter
}
/**
 * Same setup as the RecyclerView version, except that no layout manager is set, since ViewPager2
 * manages its own.
 */
fun <T> ViewPager2.deployAdapter(
    layoutId: Int,
    variableId: Int,
    config: (AdapterConfig<T>.() -> Unit)? = null
): RecyclerAdapter<T> {
    //初始化配置参数
    val adapterConfig = AdapterConfig<T>().apply(config ?: {})
    //列表数据
    val data = adapterConfig.dataList ?: ArrayList()
    //声明adapter
    val recyclerAdapter = object : RecyclerAdapter<T>(layoutId, data) {
        override fun convert(holder: RecyclerViewHolder, item: T, position: Int) {
            //绑定数据
            holder.bindData(variableId, item)
            //项点击监听
            holder.convertView.setOnClickListener {
                adapterConfig.mOnItemClick?.invoke(it, item, position)
            }
            //项长按监听
            holder.convertView.setOnLongClickListener {
                adapterConfig.mOnItemLongClick?.invoke(it, item, position)
                true
            }
            //再次调用项目中自定义的样式变化
            adapterConfig.convertView?.invoke(holder, item, position)
        }
    }
    //将创建adapter赋值给ViewPager2
    adapter = recyclerAdapter
    //如果有头部
    adapterConfig.headerLayoutId?.apply {
        recyclerAdapter.addHeader(this)
    }
    //如果有底部
    adapterConfig.footerLayoutId?.apply {
        recyclerAdapter.addFooter(this)
    }
    return recyclerAdapter
}

/**
 * Shows dataList with one layout, after the header layouts and before the footer layouts; each
 * layout id doubles as its view type.
 */
abstract class RecyclerAdapter<T>(private val layoutId: Int, val dataList: MutableList<T>) :
    RecyclerView.Adapter<RecyclerViewHolder>() {

    private val headers = ArrayList<Int>()
    private val footers = ArrayList<Int>()

    abstract fun convert(holder: RecyclerViewHolder, item: T, position: Int)

    fun addHeader(layoutId: Int) {
        headers.add(layoutId)
        notifyDataSetChanged()
    }

    fun addFooter(layoutId: Int) {
        footers.add(layoutId)
        notifyDataSetChanged()
    }

    override fun getItemCount() = headers.size + dataList.size + footers.size

    /**
     * With headers [h], three items and footers [f]: position 0 gives h, positions 1 to 3 give
     * layoutId, and position 4 gives footers[4 - 1 - 3] = f.
     */
    override fun getItemViewType(position: Int) = when {
        position < headers.size -> headers[position]
        position >= headers.size + dataList.size -> footers[position - headers.size - dataList.size]
        else -> layoutId
    }

    /**
     * viewType is a layout resource id, so it is inflated directly; a header or footer that reuses
     * layoutId shares its view type.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        RecyclerViewHolder(LayoutInflater.from(parent.context).inflate(viewType, parent, false))

    override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {
        val index = position - headers.size
        // Header and footer positions fall outside dataList.indices and stay unbound, showing only
        // their static layout.
        if (index in dataList.indices) convert(holder, dataList[index], index)
    }
}
