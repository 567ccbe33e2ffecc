/*
 * Shows the vocabulary as a list of block titles and opens the word screen at the tapped row. The
 * words LiveData fills the adapter built in initialView, so initialView must run before the
 * observer fires.
 */
package com.calnobex.mandarin.ui.vocabulary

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

class VocabularyFragment : BaseFragment() {
    private val model by viewModel<VocabularyViewModel>()
    private lateinit var adapter: RecyclerAdapter<String>

    override fun getLayout() = R.layout.vocabulary_fragment

    override fun initialView() {
        // Each string is bound to the title variable of the item_vocabulary layout.
        adapter = requireView().findViewById<RecyclerView>(R.id.recyclerView).deployAdapter(R.layout.item_vocabulary, BR.title) {
            onItemClick { _, _, position ->
                checkComment {
                    // "begin" carries the tapped row index, so tapping the third block passes 2.
                    findNavController().navigate(R.id.action_vocabularyFragment_to_wordFragment,
                            bundleOf("begin" to position))
                }
            }
        }
    }

    override fun initialSubscribe() {
        model.words.observe(viewLifecycleOwner, Observer {
            // Each emission replaces the whole list instead of appending to it.
            adapter.dataList.clear()
            adapter.dataList.addAll(it)
            adapter.notifyDataSetChanged()
        })
    }
}
