/*
 * Builds the featured screen: it titles two section headers, fills a horizontal "hot" list and a
 * second list from constant item sets, and wires three banner taps. Each tap passes its navigation
 * to checkVip as a block, so checkVip decides whether it runs. List taps send the item's url to
 * the web destination under the key "url".
 */
package com.calnobex.mandarin.ui.featured

import android.view.View
import android.widget.TextView

import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.calnobex.mandarin.BR
import com.calnobex.mandarin.R
import com.calnobex.mandarin.base.BaseFragment
import com.calnobex.mandarin.constant.featuredItems
import com.calnobex.mandarin.constant.hotItems
import com.calnobex.mandarin.entity.ItemData
import com.calnobex.mandarin.recycler.deployAdapter

import org.koin.androidx.viewmodel.ext.android.getViewModel

class FeaturedFragment : BaseFragment() {

    private val viewModel by lazy {
        getViewModel<FeaturedViewModel>()
    }

    override fun getLayout(): Int {
        return R.layout.fragment_featured
    }

    /**
     * requireView throws IllegalStateException when no view exists yet, so this must only be
     * called after the layout from getLayout is created.
     */
    override fun initialView() {
        // Both header layouts contain a view with the same hitTitle id. Each title is therefore
        // looked up inside its own container, because a lookup from the root would return the
        // first match.
        val hotHitLayout = requireView().findViewById<View>(R.id.hotHitLayout)
        hotHitLayout.findViewById<TextView>(R.id.hitTitle).text = "热门短文"

        val featuredHitLayout = requireView().findViewById<View>(R.id.featuredHitLayout)
        featuredHitLayout.findViewById<TextView>(R.id.hitTitle).text = "精选教学"

        val hotRecyclerView = requireView().findViewById<RecyclerView>(R.id.hotRecyclerView)
        // Items bind to item_vertical through the itemData binding variable. The horizontal
        // LinearLayoutManager makes this list scroll sideways.
        hotRecyclerView.deployAdapter<ItemData>(R.layout.item_vertical, BR.itemData) {
            dataList = hotItems
            layoutManger = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            onItemClick { view, item, position ->
                checkVip {
                    findNavController().navigate(R.id.action_featuredFragment_to_webFragment, bundleOf("url" to item.url))
                }
            }
        }

        val featuredRecyclerView = requireView().findViewById<RecyclerView>(R.id.featuredRecyclerView)
        // Unlike the hot list, no layoutManger is set here, so this list uses whatever
        // deployAdapter applies by default.
        featuredRecyclerView.deployAdapter<ItemData>(R.layout.item_vertical, BR.itemData) {
            dataList = featuredItems
            onItemClick { view, item, position ->
                checkVip { findNavController().navigate(R.id.action_featuredFragment_to_webFragment, bundleOf("url" to item.url)) }
            }
        }

        // Banner taps navigate without arguments, each to its own destination.
        requireView().findViewById<TextView>(R.id.banner1TextView).setOnClickListener {
            checkVip { findNavController().navigate(R.id.action_featuredFragment_to_trainingFragment) }
        }

        requireView().findViewById<TextView>(R.id.banner2TextView).setOnClickListener {
            checkVip { findNavController().navigate(R.id.action_featuredFragment_to_vocabularyFragment) }
        }

        requireView().findViewById<TextView>(R.id.banner3TextView).setOnClickListener {
            checkVip { findNavController().navigate(R.id.action_featuredFragment_to_aloudFragment) }
        }

    }

}
