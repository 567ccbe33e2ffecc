/*
 * Shows a numbered list of audio titles from AloudViewModel. A tap on a row opens the read screen
 * with the row's one-based position as "id". Each emission of the view model's LiveData replaces
 * the whole list.
 */
package com.calnobex.mandarin.ui.aloud

import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.calnobex.mandarin.BR
import com.calnobex.mandarin.R
import com.calnobex.mandarin.base.BaseFragment
import com.calnobex.mandarin.recycler.RecyclerAdapter
import com.calnobex.mandarin.recycler.deployAdapter
import org.koin.androidx.viewmodel.ext.android.viewModel

class AloudFragment : BaseFragment() {

    /**
     * This must be assigned in initialView before the observer in initialSubscribe touches it, or
     * Kotlin throws UninitializedPropertyAccessException.
     */
    private lateinit var adapter: RecyclerAdapter<String>
    private val recyclerView get() = requireView().findViewById<RecyclerView>(R.id.recyclerView)
    override fun initialView() {

        adapter = recyclerView.deployAdapter<String>(R.layout.item_vocabulary, BR.title) {
            onItemClick { _, _, position ->
                checkComment {
                    // The first row, at position 0, sends id 1, which matches the "1、" prefix the
                    // view model gives it.
                    findNavController().navigate(
                        R.id.action_aloudFragment_to_readFragment,
                        bundleOf("id" to position + 1)
                    )
                }
            }
        }
    }

    private val model: AloudViewModel by viewModel()
    override fun getLayout() = R.layout.fragment_aloud
    override fun initialSubscribe() {

        model.deacons.observe(viewLifecycleOwner, Observer {
            // Clearing first makes a new emission replace the rows rather than add to them.
            adapter.dataList.clear()
            adapter.dataList.addAll(it)
            adapter.notifyDataSetChanged()
        })
    }


}
