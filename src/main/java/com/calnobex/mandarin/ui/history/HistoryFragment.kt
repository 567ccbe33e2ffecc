/*
 * Shows the saved history list, read from Paper under the key "history", as a two-column staggered
 * grid, with a hint text shown when the list is empty. initialView must build the adapter before
 * initialHistory runs, because both the clear button and initialHistory write into
 * adapter.dataList. Tapping an item opens the video screen with the item's pid, and the floating
 * button deletes the stored key and empties the grid.
 */
package com.calnobex.mandarin.ui.history

import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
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
import kotlinx.coroutines.launch

class HistoryFragment : BaseFragment() {

    /**
     * Set only in initialView, so using it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var adapter: RecyclerAdapter<ItemData>

    override fun getLayout(): Int = R.layout.history_fragment

    override fun initialView() {
        adapter = requireView().findViewById<RecyclerView>(R.id.recyclerView).deployAdapter(R.layout.item_vertical,BR.itemData) {
            layoutManger = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
            onItemClick{ _, itemData, _ ->
                findNavController().navigate(R.id.action_historyFragment_to_videoFragment, bundleOf("pid" to itemData.pid))
            }
        }
        requireView().findViewById<FloatingActionButton>(R.id.clearFlaButton).setOnClickListener {
            // The stored key is deleted, so a later initialHistory read falls back to its empty
            // default and the hint stays visible.
            Paper.book().delete("history")
            adapter.dataList.clear()
            adapter.notifyDataSetChanged()
            requireView().findViewById<TextView>(R.id.hitTextView).visibility = View.VISIBLE
        }
        initialHistory()
    }

    /**
     * Runs in lifecycleScope, so the coroutine is cancelled when the fragment's lifecycle is
     * destroyed.
     */
    private fun initialHistory() = lifecycleScope.launch {
        // A missing key returns the supplied empty list rather than null, which leads to the
        // isEmpty branch.
        val history = Paper.book().read<ArrayList<ItemData>>("history", arrayListOf())
        if (history.isEmpty()) {
            requireView().findViewById<TextView>(R.id.hitTextView).visibility = View.VISIBLE
        } else {
            requireView().findViewById<TextView>(R.id.hitTextView).visibility = View.GONE
            // Clearing first makes a repeated call replace the rows instead of appending
            // duplicates.
            adapter.dataList.clear()
            adapter.dataList.addAll(history)
            adapter.notifyDataSetChanged()
        }
    }

}
