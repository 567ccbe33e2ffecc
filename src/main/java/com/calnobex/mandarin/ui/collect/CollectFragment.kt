/*
 * Shows the saved collection in a two-column staggered grid, and a tap on an item opens the video
 * screen with that item's pid. Data goes from Paper storage through CollectViewModel's collects
 * LiveData into the adapter. A hint text is visible whenever the list is empty. A button deletes
 * the stored collection and empties the grid at once.
 */
package com.calnobex.mandarin.ui.collect

import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import android.widget.TextView
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.calnobex.mandarin.BR
import com.calnobex.mandarin.R
import com.calnobex.mandarin.base.BaseFragment
import com.calnobex.mandarin.entity.ItemData
import com.calnobex.mandarin.recycler.RecyclerAdapter
import com.calnobex.mandarin.recycler.deployAdapter
import io.paperdb.Paper
import org.koin.androidx.viewmodel.ext.android.viewModel

class CollectFragment : BaseFragment() {

    private lateinit var adapter: RecyclerAdapter<ItemData>
    private val recyclerView get() = requireView().findViewById<RecyclerView>(R.id.recyclerView)
    private val clearFlaButton get() = requireView().findViewById<FloatingActionButton>(R.id.clearFlaButton)
    private val hitTextView get() = requireView().findViewById<TextView>(R.id.hitTextView)
    override fun initialView() {
        // The stored list is reread each time initialView runs. Its result comes back through
        // collects, so it reaches the adapter only via the observer set in initialSubscribe.
        model.obtainCollect()
        adapter = recyclerView.deployAdapter<ItemData>(R.layout.item_vertical, BR.itemData) {
            // The span count of 2 gives two columns that fill vertically.
            setLayoutManger(StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL))
            onItemClick { _, item, _ ->
                findNavController().navigate(
                    R.id.action_collectFragment_to_videoFragment,
                    bundleOf("pid" to item.pid)
                )
            }
        }
        clearFlaButton.setOnClickListener {
            // Removing the key means the next obtainCollect gets the empty default list. collects
            // is not updated here, so the adapter and hint are changed directly below.
            Paper.book().delete("collection")

            adapter.dataList.clear()
            adapter.notifyDataSetChanged()
           hitTextView.visibility=View.VISIBLE
        }
    }

    private val model: CollectViewModel by viewModel()
    override fun getLayout() = R.layout.collect_fragment
    override fun initialSubscribe() {
        model.collects.observe(viewLifecycleOwner, Observer {
            // A missing "collection" key also ends up here, because the view model's read falls
            // back to an empty ArrayList.
            if (it.isEmpty()) {
                hitTextView.visibility=View.VISIBLE
                // A list shown before, such as the one still held from an earlier visit, goes too.
                adapter.dataList.clear()
                adapter.notifyDataSetChanged()
            } else {
                hitTextView.visibility = View.GONE
                adapter.dataList.clear()
                adapter.dataList.addAll(it)
                adapter.notifyDataSetChanged()
            }
        })
    }


}
