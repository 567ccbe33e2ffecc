/*
 * Plays the video list of a lesson chosen by the "pid" argument and shows recommended lessons
 * below it. initialView asks VideoViewModel for the list and sets up the horizontal episode strip,
 * the collect and like toggles and a grid of four random recommendations. It then reads the saved
 * collection state and records history. initialSubscribe fills the strip when the list arrives and
 * starts the player whenever a video detail arrives. Every episode choice goes through
 * initialVideoPlay, which requests that video's detail and moves the blue highlight tracked by
 * oldVideo.
 */
package com.calnobex.mandarin.ui.video

import android.graphics.Color
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import cn.jzvd.Jzvd
import cn.jzvd.JzvdStd
import com.calnobex.mandarin.BR
import com.calnobex.mandarin.R
import com.calnobex.mandarin.base.BaseFragment
import com.calnobex.mandarin.constant.allClassImages
import com.calnobex.mandarin.constant.allClassItems
import com.calnobex.mandarin.entity.ItemData
import com.calnobex.mandarin.entity.VideoData
import com.calnobex.mandarin.entity.VideoListData
import com.calnobex.mandarin.recycler.RecyclerAdapter
import com.calnobex.mandarin.recycler.SpacesItemDecoration
import com.calnobex.mandarin.recycler.deployAdapter
import io.paperdb.Paper
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class VideoFragment : BaseFragment() {

    private val model by viewModel<VideoViewModel>()
    private lateinit var videoAdapter: RecyclerAdapter<VideoItem>
    /**
     * Index of the highlighted episode. It starts at 0, so the first initialVideoPlay(0, ...)
     * recolors item 0 grey and then blue again.
     */
    private var oldVideo = 0
    private var isCollect = false
    private var isLike = false
    /**
     * These getters look the view up on every access, so reading them before the view exists or
     * after it is destroyed makes requireView throw.
     */
    private val jzvdStd get() = requireView().findViewById<JzvdStd>(R.id.jzvdStd)
    private val titleTextView get() = requireView().findViewById<TextView>(R.id.titleTextView)
    private val subTitleTextView get() = requireView().findViewById<TextView>(R.id.subTitleTextView)
    private val collectTextView get() = requireView().findViewById<TextView>(R.id.collectTextView)
    private val likeTextView get() = requireView().findViewById<TextView>(R.id.likeTextView)
    private val videoRecyclerView get() = requireView().findViewById<RecyclerView>(R.id.videoRecyclerView)
    private val recommendRecyclerView get() = requireView().findViewById<RecyclerView>(R.id.recommendRecyclerView)
    override fun getLayout(): Int = R.layout.video_fragment

    override fun initialView() {
        // A missing argument becomes an empty pid, which is still passed to the model and to
        // initialCollect.
        val pid = arguments?.getString("pid") ?: ""
        model.obtainVideoList(pid)
        videoRecyclerView.addItemDecoration(SpacesItemDecoration(30, RecyclerView.HORIZONTAL))
        videoAdapter = videoRecyclerView.deployAdapter(R.layout.item_video, BR.videoItem) {
            setLayoutManger(LinearLayoutManager(context, RecyclerView.HORIZONTAL, false))
            // The first episode is handed to checkComment and every later one to checkVip.
            // Playback starts only from inside those blocks.
            onItemClick { _, videoItem, position ->
                if (position == 0)
                    checkComment {
                        initialVideoPlay(position, videoItem)
                    }
                else
                    checkVip {
                        initialVideoPlay(position, videoItem)
                    }
            }
        }

        collectTextView.setOnClickListener {
            // The flag flips before the icon and color update, and the model receives the new
            // value. The like toggle below changes only local state and is never sent to the
            // model.
            isCollect = !isCollect
            if (isCollect) {
                collectTextView.setDrawableTop(R.drawable.icon_sel_shoucang)
                collectTextView.setTextColor(Color.parseColor("#FF4D4C"))
            } else {
                collectTextView.setDrawableTop(R.drawable.icon_nor_shoucang)
                collectTextView.setTextColor(Color.parseColor("#CACACA"))
            }
            model.collection(isCollect, pid)
        }

        likeTextView.setOnClickListener {
            isLike = !isLike
            if (isLike) {
                likeTextView.setDrawableTop(R.drawable.icon_sel_dianzan)
                likeTextView.setTextColor(Color.parseColor("#FF4D4C"))
            } else {
                likeTextView.setDrawableTop(R.drawable.icon_nor_dianzan)
                likeTextView.setTextColor(Color.parseColor("#CACACA"))
            }
        }

        recommendRecyclerView.deployAdapter<ItemData>(R.layout.item_vertical, BR.itemData) {
            setLayoutManger(
                StaggeredGridLayoutManager(
                    2,
                    StaggeredGridLayoutManager.VERTICAL
                )
            )
            // shuffled().subList(0, 4) needs at least four entries in allClassItems. The map sets
            // a random imageRes directly on the shared items rather than on copies.
            setDataList(
                allClassItems.shuffled().subList(0, 4)
                    .map { it.imageRes = allClassImages.random(); it }.toMutableList())
            onItemClick { _, itemData, _ ->
                checkVip {
                    // Navigates to this same fragment with the recommended item's pid, which
                    // builds a fresh instance with its own list.
                    findNavController().navigate(
                        R.id.action_videoFragment_self,
                        bundleOf("pid" to itemData.pid)
                    )
                }
            }
        }
        // Runs in lifecycleScope, so the collected icon may appear after the first frame. Setting
        // isCollect to true there makes the next tap uncollect.
        initialCollect(pid)
        model.history(pid)
    }

    override fun initialSubscribe() {
        model.videosList.observe(viewLifecycleOwner, Observer<List<VideoListData.VideoDetail>> {
            // An empty list is skipped, which keeps videosList.first() in initialVideoList from
            // throwing.
            if (it.isNotEmpty())
                initialVideoList(it)
        })
        model.video.observe(viewLifecycleOwner, Observer<VideoData> {
            // The video data is passed as the source with an empty title, and playback starts at
            // once.
            jzvdStd.setUp(it.data, "")
            jzvdStd.startVideo()
        })
    }

    private fun initialVideoList(videos: List<VideoListData.VideoDetail>) {
        // For index 0 the item gets number "1" and blue text. Its title falls back to desc and
        // then to the fixed default text when both are blank.
        val videosList = videos.mapIndexed { index, video ->
            VideoItem(
                "${index + 1}",
                video.title.ifBlank { video.desc.ifBlank { "普通话教学" } },
                "13.1万人学习",
                if (index == 0) "#0490ED" else "#CCCCCC",
                video.vid
            )
        }
        // The adapter's own list is refilled in place rather than replaced.
        videoAdapter.dataList.clear()
        videoAdapter.dataList.addAll(videosList)
        videoAdapter.notifyDataSetChanged()
        initialVideoPlay(0, videosList.first())
    }

    fun initialVideoPlay(position: Int, videoItem: VideoItem) {
        model.obtainVideoDetail(videoItem.vid)
        titleTextView.text = videoItem.title
        subTitleTextView.text = videoItem.subTitle
        // Example: with oldVideo 0 and a tap on position 2, item 0 turns grey, item 2 turns blue,
        // both rows are redrawn and oldVideo becomes 2. Tapping the current item leaves it blue.
        videoAdapter.dataList[oldVideo].textColor = "#CCCCCC"
        videoAdapter.dataList[position].textColor = "#0490ED"
        videoAdapter.notifyItemChanged(position)
        videoAdapter.notifyItemChanged(oldVideo)
        oldVideo = position
    }

    // Marks the collect button if this pid is already in the saved collection
    private fun initialCollect(pid: String) = lifecycleScope.launch {
        // read returns null when nothing has been saved yet, and then the button keeps its default
        // look.
        Paper.book().read<List<ItemData>>("collection")?.let {
            it.firstOrNull { it.pid == pid }?.let {
                collectTextView.setDrawableTop(R.drawable.icon_sel_shoucang)
                isCollect = true
            }
        }
    }

    private fun TextView.setDrawableTop(image: Int) {
        val imageIcon = this@VideoFragment.resources.getDrawable(image, null)
        // setCompoundDrawablesRelative draws the drawable with its existing bounds, so they are
        // set to the intrinsic minimum size first.
        imageIcon.setBounds(0, 0, imageIcon.minimumWidth, imageIcon.minimumHeight)
        setCompoundDrawablesRelative(null, imageIcon, null, null)
    }

    override fun onPause() {
        super.onPause()
        // Stops and releases every player when the fragment pauses, so leaving the screen does not
        // keep playing.
        Jzvd.releaseAllVideos()
    }

}
