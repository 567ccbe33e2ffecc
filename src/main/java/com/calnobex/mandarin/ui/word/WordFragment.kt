/*
 * Shows one block of words in a four-column staggered grid and plays that block's audio with an
 * ExoPlayer. The "begin" argument picks the block. initialView builds the player and the list
 * adapter, then asks WordViewModel for words and audio. initialSubscribe feeds the resulting
 * LiveData into the adapter and the player. The player is created with each view and released in
 * onDestroyView, and the audio observer uses whatever player initPlayer last built.
 */
package com.calnobex.mandarin.ui.word

import android.net.Uri
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.ui.PlayerControlView
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.util.Util
import com.calnobex.mandarin.BR
import com.calnobex.mandarin.R
import com.calnobex.mandarin.base.BaseFragment
import com.calnobex.mandarin.db.entity.Word
import com.calnobex.mandarin.recycler.RecyclerAdapter
import com.calnobex.mandarin.recycler.deployAdapter
import org.koin.androidx.viewmodel.ext.android.viewModel

class WordFragment : BaseFragment() {

    override fun getLayout(): Int {
        return R.layout.fragment_word
    }

    private val model: WordViewModel by viewModel()
    private lateinit var adapter: RecyclerAdapter<Word>

    /**
     * Built on the first audio emission, using the fragment's context at that moment, and kept for
     * the fragment's lifetime.
     */
    private val dataSourceFactory: DefaultDataSourceFactory by lazy {
        DefaultDataSourceFactory(context, Util.getUserAgent(context, "mandarin"))
    }

    private val extractorsFactory: DefaultExtractorsFactory by lazy {
        DefaultExtractorsFactory()
    }

    private lateinit var player: SimpleExoPlayer

    override fun initialView() {
        initPlayer()
        adapter = requireView().findViewById<RecyclerView>(R.id.recyclerView).deployAdapter(R.layout.item_word, BR.word) {
            setLayoutManger(StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL))
        }
        // For begin 2 this asks for words with bounds 200 and 301 and audio keyed 201.
        val begin = arguments?.getInt("begin", 0) ?: 0
        model.obtainWordsByBegin(begin * 100, begin * 100 + 101)
        model.obtainWordsAudio(begin * 100 + 1)
    }

    override fun initialSubscribe() {
        model.words.observe(viewLifecycleOwner) {
            // Replaces the whole list, so a new emission never appends to the previous block.
            adapter.dataList.clear()
            adapter.dataList.addAll(it)
            adapter.notifyDataSetChanged()
        }

        model.audio.observe(viewLifecycleOwner) {
            // Each audio emission builds a fresh progressive source from its url and starts
            // playback right away.
            val source = ProgressiveMediaSource.Factory(dataSourceFactory, extractorsFactory).createMediaSource(Uri.parse(it.url))
            player.prepare(source)
            player.playWhenReady = true
        }
    }

    private fun initPlayer() {
        player = SimpleExoPlayer.Builder(requireContext()).build()
        requireView().findViewById<PlayerControlView>(R.id.playerView).apply {
            // A negative timeout keeps the controls on screen instead of hiding them.
            setShowTimeoutMs(-1)
            this.player = this@WordFragment.player
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Frees the player's resources with the view; the next view builds a new player.
        player.release()
    }

}
