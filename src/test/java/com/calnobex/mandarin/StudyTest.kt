/*
 * Exercises the three featured screens as a signed-in member: training, vocabulary and read-aloud.
 * The tests cover the list contents, the review gate, which audio the player loads, and that
 * playback still reaches the end after the activity pauses and resumes. audio reads the URI of the
 * player's current item, and resumeAndReplay presses the ExoPlayer play control. openFeatured
 * always starts from a fresh launch and a purchase.
 */
package com.calnobex.mandarin

import android.content.DialogInterface
import android.view.View
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.PlayerControlView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

class StudyTest : AppTest() {

    private fun player() = view<PlayerControlView>(R.id.playerView).player!!

    /** Leaves the app and comes back, then plays the screen's audio from its controls to the end. */
    private fun resumeAndReplay() {
        // Pausing and resuming the ActivityController plays the part of leaving the app and
        // returning.
        main.pause().resume()
        idle()
        view<View>(com.google.android.exoplayer2.ui.R.id.exo_play).performClick()
        waitUntil("audio played") { player().playbackState == Player.STATE_ENDED }
    }

    /**
     * A missing item or URI becomes the string "null", so the comparisons then fail instead of
     * throwing.
     */
    private fun audio() = player().currentMediaItem?.playbackProperties?.uri.toString()

    private fun openFeatured(banner: Int) {
        launch()
        signInAsMember("13800000001", "vip123456")
        tab(R.id.featuredFragment)
        click(banner)
    }

    /** The first tap asks for a review; once it is given, the tap goes through. */
    private fun tapOnceReviewed(row: Int) {
        tapRow(R.id.recyclerView, row)
        answerDialog(DialogInterface.BUTTON_POSITIVE)
        // Takes the market intent off Robolectric's started-activity queue.
        nextIntent()
        tapRow(R.id.recyclerView, row)
    }

    @Test
    fun trainingPlaysTheTappedAudioOnceReviewed() {
        openFeatured(R.id.banner1TextView)
        assertEquals(6, list(R.id.recyclerView, 6).adapter!!.itemCount)
        assertEquals("妈 mā", rowText(R.id.recyclerView, 0, R.id.titleText))
        // From here, intents that no activity resolves fail, so the market cannot open and the
        // toast is shown instead.
        shadowOf(activity.application).checkActivities(true)
        tapRow(R.id.recyclerView, 1)
        answerDialog(DialogInterface.BUTTON_POSITIVE)
        assertEquals("未找到应用市场", ShadowToast.getTextOfLatestToast())
        // The second tap plays even though no market opened, so accepting the dialog is enough to
        // count as reviewed.
        tapRow(R.id.recyclerView, 1)
        assertEquals("http://media.example/media/ma2.wav", audio())
        resumeAndReplay()
    }

    @Test
    fun vocabularyGroupsWordsByHundredAndABlockOpensItsWordsAndAudio() {
        openFeatured(R.id.banner2TextView)
        assertEquals(2, list(R.id.recyclerView, 2).adapter!!.itemCount)
        // Words are grouped in blocks of a hundred, so the second row covers entries 101 to 200.
        assertEquals("2、词语第101-200条（问题~办法）", rowText(R.id.recyclerView, 1, R.id.titleText))
        tapOnceReviewed(1)
        assertEquals(R.id.wordFragment, destination)
        assertEquals(30, list(R.id.recyclerView, 30).adapter!!.itemCount)
        assertEquals("问题", rowText(R.id.recyclerView, 0, R.id.wordText))
        // The block's audio is set after the list loads, so this waits for it.
        waitUntil("block audio") { audio() == "http://media.example/media/words101.wav" }
        resumeAndReplay()
    }

    @Test
    fun readAloudListsPassagesAndAPassageSwitchesToPinyin() {
        openFeatured(R.id.banner3TextView)
        assertEquals(4, list(R.id.recyclerView, 4).adapter!!.itemCount)
        assertEquals("2、春晓", rowText(R.id.recyclerView, 1, R.id.titleText))
        tapOnceReviewed(1)
        assertEquals(R.id.readFragment, destination)
        val text = "春晓\n春眠不觉晓，处处闻啼鸟。\n夜来风雨声，花落知多少。"
        waitUntil("passage") { text(R.id.readTextView) == text }
        assertEquals("http://media.example/media/read2.wav", audio())
        // The switch shows the pinyin text, and a second press restores the characters.
        click(R.id.switchButton)
        assertEquals("chūn xiǎo\nchūn mián bù jué xiǎo, chù chù wén tí niǎo.\nyè lái fēng yǔ shēng, huā luò zhī duō shǎo.", text(R.id.readTextView))
        click(R.id.switchButton)
        assertEquals(text, text(R.id.readTextView))
        resumeAndReplay()
    }
}
