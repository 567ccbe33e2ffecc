/*
 * Builds a home screen from three RecyclerViews: a horizontal banner row and two lists filled from
 * the constant lists bannerItems, basisItems and specialItems. Every tap leads to the same video
 * destination, passing the tapped item's pid in a bundle. The only difference between the lists is
 * the gate wrapped around that navigation: banner and special items always pass through checkVip,
 * while basis items are gated by position. checkVip and checkComment receive the navigation as a
 * lambda, so whether and when it runs is up to those calls.
 */
package com.calnobex.mandarin.ui.home

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calnobex.mandarin.BR
import com.calnobex.mandarin.R
import com.calnobex.mandarin.base.BaseFragment
import com.calnobex.mandarin.constant.bannerItems
import com.calnobex.mandarin.constant.basisItems
import com.calnobex.mandarin.constant.specialItems
import com.calnobex.mandarin.entity.ItemData
import com.calnobex.mandarin.recycler.deployAdapter
import com.calnobex.mandarin.recycler.SpacesItemDecoration

class HomeFragment : BaseFragment() {

    override fun getLayout(): Int = R.layout.fragment_home

    override fun initialView() {
        // Both included headers use the same hitTitle id, so each lookup starts from its include's
        // root to reach the right TextView.
        requireView().findViewById<View>(R.id.basisInclude).findViewById<TextView>(R.id.hitTitle).text = "基础学习"
        requireView().findViewById<View>(R.id.specialInclude).findViewById<TextView>(R.id.hitTitle).text = "专项练习"

        requireView().findViewById<RecyclerView>(R.id.bannerRecyclerView).deployAdapter<ItemData>(R.layout.item_home_banner,BR.itemData) {
            layoutManger = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            // The list is assigned directly from the shared constant, not copied.
            dataList = bannerItems
            onItemClick { _, itemData, _ ->
                checkVip { navigate(R.id.action_homeFragment_to_videoFragment, bundleOf("pid" to itemData.pid)) }
            }
        }

        // Each call to findViewById looks the view up again, and the decoration is attached before
        // the adapter is deployed.
        requireView().findViewById<RecyclerView>(R.id.basisRecyclerView).addItemDecoration(SpacesItemDecoration(20, RecyclerView.VERTICAL))
        requireView().findViewById<RecyclerView>(R.id.basisRecyclerView).deployAdapter<ItemData>(R.layout.item_horizontal,BR.itemData) {
            dataList = basisItems
            // The third lambda argument is the row position, and it alone picks the gate. For
            // example, a tap on the third row (index 2) falls to the else branch and goes through
            // checkVip.
            onItemClick { _, itemData, index ->
                // first item is free, second needs a comment, the rest need VIP
                when (index) {
                    0 -> findNavController().navigate(R.id.action_homeFragment_to_videoFragment, bundleOf("pid" to itemData.pid))
                    1 -> checkComment { findNavController().navigate(R.id.action_homeFragment_to_videoFragment, bundleOf("pid" to itemData.pid)) }
                    else -> checkVip { findNavController().navigate(R.id.action_homeFragment_to_videoFragment, bundleOf("pid" to itemData.pid)) }
                }
            }
        }

        requireView().findViewById<RecyclerView>(R.id.specialRecyclerView).addItemDecoration(SpacesItemDecoration(20, RecyclerView.VERTICAL))
        requireView().findViewById<RecyclerView>(R.id.specialRecyclerView).deployAdapter<ItemData>(R.layout.item_horizontal,BR.itemData) {
            dataList = specialItems
            // Position is ignored here, so every special item goes through checkVip.
            onItemClick { _, itemData,_ -> checkVip { findNavController().navigate(R.id.action_homeFragment_to_videoFragment, bundleOf("pid" to itemData.pid)) } }
        }

    }

    /**
     * A wrapper used by the banner click; bundle defaults to null for actions that need no
     * arguments.
     */
    fun navigate(action:Int, bundle: Bundle?=null) =
        findNavController().navigate(action, bundle)

}
