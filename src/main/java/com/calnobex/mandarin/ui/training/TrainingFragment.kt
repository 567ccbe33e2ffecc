/*
 * Shows the training word list in a RecyclerView and plays a tapped item's audio URL through an
 * ExoPlayer attached to a control bar that stays visible. Lists from the model's LiveData replace
 * the adapter's data, and a click passes its WordAudio to playAudio. The player is created with
 * each view and released in onDestroyView.
 */
package com.calnobex.mandarin.ui.training

import android.net.Uri
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.ui.PlayerControlView
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.util.Util
import com.calnobex.mandarin.BR
import com.calnobex.mandarin.R
import com.calnobex.mandarin.base.BaseFragment
import com.calnobex.mandarin.db.entity.WordAudio
import com.calnobex.mandarin.recycler.RecyclerAdapter
import com.calnobex.mandarin.recycler.deployAdapter
import org.koin.androidx.viewmodel.ext.android.viewModel

class TrainingFragment : BaseFragment() {
    private val model: TrainingViewModel by viewModel()
    private lateinit var adapter: RecyclerAdapter<WordAudio>
    private lateinit var player: SimpleExoPlayer
    /**
     * Looked up from the current view on every access, so reading it while no view exists throws.
     */
    private val recyclerView get() = requireView().findViewById<RecyclerView>(R.id.recyclerView)
    private val playerView get() = requireView().findViewById<PlayerControlView>(R.id.playerView)
    /**
     * Created on the first playback and reused for every later tap.
     */
    private val dataSourceFactory: DefaultDataSourceFactory by lazy {
        DefaultDataSourceFactory(context, Util.getUserAgent(context, "mandarin"))
    }

    override fun initialView() {
        adapter = recyclerView.deployAdapter(R.layout.item_training, BR.wordAudio) {
            onItemClick { _, wordAudio, _ ->
                checkComment { playAudio(wordAudio) }
            }
        }
        initialPlayer()
    }

    private fun initialPlayer() {
        player = SimpleExoPlayer.Builder(requireContext()).build()
        // A negative timeout keeps the controls on screen instead of hiding them after inactivity.
        playerView.setShowTimeoutMs(-1)
        playerView.player = player
    }

    override fun initialSubscribe() {
        model.wordAudios.observe(viewLifecycleOwner, Observer {
            // Each emission replaces the whole list and redraws every row.
            adapter.dataList.clear()
            adapter.dataList.addAll(it)
            adapter.notifyDataSetChanged()
        })
    }

    fun playAudio(wordAudio: WordAudio) {
        val mediaSource = ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(
            Uri.parse(wordAudio.url)
        )
        // Preparing with a new source drops whatever was loaded before, so each tap switches to
        // that word's audio.
        player.prepare(mediaSource)
        player.playWhenReady = true
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Frees the player's resources with the view; the next view builds a new player.
        player.release()
    }

    override fun getLayout(): Int = R.layout.fragment_training
}
