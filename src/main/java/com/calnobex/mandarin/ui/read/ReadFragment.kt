/*
 * Shows one reading item with its audio. initialView reads an "id" argument, asks ReadViewModel to
 * load that item, and builds an ExoPlayer attached to the control view. Each time the view model's
 * deacon LiveData emits, the fragment starts that item's audio, shows its title and text, and sets
 * up the floating button to switch to the pinyin. playAudio uses the lateinit player, so
 * initialPlayer must have run before deacon emits.
 */
package com.calnobex.mandarin.ui.read

import android.net.Uri
import android.widget.TextView
import androidx.lifecycle.Observer
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.ui.PlayerControlView
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.util.Util
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.calnobex.mandarin.R
import com.calnobex.mandarin.base.BaseFragment
import com.calnobex.mandarin.db.entity.DeaconAudio
import org.koin.androidx.viewmodel.ext.android.viewModel

class ReadFragment : BaseFragment() {
    override fun getLayout(): Int = R.layout.fragment_read
    override fun initialView() {
        // A missing bundle or missing key both give id 0.
        val id = arguments?.getInt("id",0) ?: 0
        model.obtainRead(id)
        initialPlayer()
    }
    private lateinit var player: SimpleExoPlayer
    private val model: ReadViewModel by viewModel()
    private val dataSourceFactory: DefaultDataSourceFactory by lazy {
        DefaultDataSourceFactory(context, Util.getUserAgent(context, "mandarin"))
    }
    /**
     * True while the text view holds the pinyin; it starts false because each new item is first
     * shown as title and text.
     */
    private var pinyinShown = false
    private fun initialPlayer(){
        player = SimpleExoPlayer.Builder(requireContext()).build()
        // A negative timeout keeps the controls on screen instead of hiding them after a delay.
        requireView().findViewById<PlayerControlView>(R.id.playerView).setShowTimeoutMs(-1)
        requireView().findViewById<PlayerControlView>(R.id.playerView).setPlayer(player)
    }
    override fun initialSubscribe() {
        model.deacon.observe(viewLifecycleOwner, Observer {
            playAudio(it.url)
            requireView().findViewById<TextView>(R.id.readTextView).text =
                it.title + "\n" + it.text
            pinyinShown = false
            // Setting the listener again replaces the previous one, so the toggle always uses the
            // latest item's text.
            initialButton(it)
        })
    }
    private fun initialButton(deacon: DeaconAudio){
        requireView().findViewById<FloatingActionButton>(R.id.switchButton).show()
        // Switches the text between the characters and the pinyin
        requireView().findViewById<FloatingActionButton>(R.id.switchButton).setOnClickListener {
            requireView().findViewById<TextView>(R.id.readTextView).text = when {
                pinyinShown -> deacon.title + "\n" + deacon.text
                else -> deacon.pinyin
            }
            pinyinShown = !pinyinShown
        }
    }
    private fun playAudio(url:String){
        // Each emission prepares a new source from the URL, replacing whatever the player was
        // playing.
        player.prepare(
            ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(Uri.parse(url)))
        player.setPlayWhenReady(true)
    }
    override fun onDestroyView() {
        super.onDestroyView()
        // This frees the player's resources with the view; the next view builds a new player.
        player.release()
    }

}
