/*
 * Builds the course screen: three section headers get Chinese titles, and three RecyclerViews are
 * filled through deployAdapter with the item_vertical layout bound to BR.itemData. The newest and
 * hot lists scroll horizontally over fixed item lists, while the advanced list shows six randomly
 * picked items in a two-column staggered grid. Each item click runs checkVip with a block that
 * navigates to the video screen, passing the item's pid. Because requireView is called throughout,
 * initialView must only run once the fragment's view exists.
 */
package com.calnobex.mandarin.ui.course

import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.calnobex.mandarin.BR
import com.calnobex.mandarin.R
import com.calnobex.mandarin.base.BaseFragment
import com.calnobex.mandarin.constant.allClassImages
import com.calnobex.mandarin.constant.allClassItems
import com.calnobex.mandarin.constant.hotCourseItems
import com.calnobex.mandarin.constant.newItems
import com.calnobex.mandarin.entity.ItemData
import com.calnobex.mandarin.recycler.SpacesItemDecoration
import com.calnobex.mandarin.recycler.deployAdapter

class CourseFragment : BaseFragment() {
    override fun getLayout(): Int = R.layout.fragment_course

    override fun initialView() {

        // All three header includes reuse the id hitTitle, so each lookup is scoped inside its own
        // include root via run.
        requireView().findViewById<View>(R.id.newHitLayout).run {
            findViewById<TextView>(R.id.hitTitle).apply {
                text = "最新课程"
            }
        }
        requireView().findViewById<View>(R.id.hotHitLayout).run {
            findViewById<TextView>(R.id.hitTitle).apply {
                text = "热门课程"
            }

        }
        requireView().findViewById<View>(R.id.advancedHitLayout).run {
            findViewById<TextView>(R.id.hitTitle).apply {
                text = "进阶专题"
            }
        }

        requireView().findViewById<RecyclerView>(R.id.newRecyclerView)
            .addItemDecoration(SpacesItemDecoration(20, RecyclerView.HORIZONTAL))
        // The decoration is added first, then the adapter is set up in the deployAdapter
        // configuration block.
        requireView().findViewById<RecyclerView>(R.id.newRecyclerView).deployAdapter<ItemData>(
            R.layout.item_vertical, BR.itemData
        ) {
            dataList = newItems
            layoutManger = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            onItemClick { _, itemData, _ ->
                checkVip {
                    // The clicked item's pid is passed under the key "pid" to the video
                    // destination.
                    findNavController().navigate(R.id.action_courseFragment_to_videoFragment, bundleOf("pid" to itemData.pid))
                }
            }
                        }


        requireView().findViewById<RecyclerView>(R.id.hotRecyclerView)
            .addItemDecoration(SpacesItemDecoration(20, RecyclerView.HORIZONTAL))
        requireView().findViewById<RecyclerView>(R.id.hotRecyclerView).deployAdapter<ItemData>(
                R.layout.item_vertical, BR.itemData
            ) {
                dataList = hotCourseItems
                layoutManger = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                onItemClick { _, itemData, _ ->
                    checkVip {
                        findNavController().navigate(R.id.action_courseFragment_to_videoFragment, bundleOf("pid" to itemData.pid))
                    }
                }
        }


        // A new random selection is made each time initialView runs, so this list can differ
        // between view creations.
        requireView().findViewById<RecyclerView>(R.id.advanceRecyclerView).deployAdapter<ItemData>(
                R.layout.item_vertical, BR.itemData
            ) {

                /*创建集合副本*/
                val items = allClassItems.shuffled().subList(0, 6).toMutableList()

                // shuffled gives a new list but the same ItemData objects, so these imageRes
                // changes also show through allClassItems; subList(0, 6) above requires at least
                // six items or it throws.
                items.forEach { it.imageRes = allClassImages.random() }

                dataList = items
                /*交错网格*/

                layoutManger = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)

                // Same click handling as the other two lists.
                onItemClick { _, itemData, _ ->
                    checkVip {
                        findNavController().navigate(R.id.action_courseFragment_to_videoFragment, bundleOf("pid" to itemData.pid))
                    }
                }

            }
        }
    }
