package com.calnobex.mandarin

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.jzvd.JzvdStd
import com.calnobex.mandarin.entity.ItemData
import io.paperdb.Paper
import org.junit.Assert.assertEquals
import org.junit.Test

class VideoTest : AppTest() {

    private fun playing() = view<JzvdStd>(R.id.jzvdStd).jzDataSource?.currentUrl?.toString()

    private fun stored(key: String) = Paper.book().read<List<ItemData>>(key, listOf()).map { it.pid }

    @Test
    fun episodesPlayCollectAndHistoryAreStoredAndRecommendationsOpen() {
        launch()
        signInAsMember("13800000001", "vip123456")
        tab(R.id.homeFragment)
        tapRow(R.id.basisRecyclerView, 2)
        val pid = "iqy_playlist410059502"
        assertEquals(4, list(R.id.videoRecyclerView, 4).adapter!!.itemCount)
        waitUntil("first episode") { playing() == "http://media.example/media/v410059502a.mp4" }
        assertEquals("单音节字词练习", text(R.id.titleTextView))
        assertEquals(listOf(pid), stored("history"))

        tapRow(R.id.videoRecyclerView, 2)
        waitUntil("third episode") { playing() == "http://media.example/media/v410059502c.mp4" }
        assertEquals("短文朗读练习", text(R.id.titleTextView))

        click(R.id.collectTextView)
        assertEquals(listOf(pid), stored("collection"))
        click(R.id.collectTextView)
        assertEquals(listOf<String>(), stored("collection"))
        click(R.id.collectTextView)
        click(R.id.likeTextView)
        assertEquals(0xFFFF4D4C.toInt(), view<TextView>(R.id.likeTextView).currentTextColor)
        click(R.id.likeTextView)
        assertEquals(0xFFCACACA.toInt(), view<TextView>(R.id.likeTextView).currentTextColor)

        assertEquals(4, list(R.id.recommendRecyclerView, 4).adapter!!.itemCount)
        tapRow(R.id.recommendRecyclerView, 0)
        val recommended = fragment.requireArguments().getString("pid")
        assertEquals(R.id.videoFragment, destination)
        back()
        assertEquals(R.id.videoFragment, destination)
        tab(R.id.mineFragment)
        tapRow(R.id.recyclerView, 3)
        assertEquals("普通话水平测试训练教程", rowText(R.id.recyclerView, 0, R.id.nameText))
        tapRow(R.id.recyclerView, 0)
        assertEquals(pid, fragment.requireArguments().getString("pid"))
        assertEquals(listOf(pid, recommended).distinct(), stored("history"))
        click(R.id.collectTextView)
        back()
        assertEquals(0, view<RecyclerView>(R.id.recyclerView).adapter!!.itemCount)
        assertEquals(android.view.View.VISIBLE, view<android.view.View>(R.id.hitTextView).visibility)
    }

    @Test
    fun unknownPlaylistLeavesTheScreenEmpty() {
        launch()
        go(R.id.action_homeFragment_to_videoFragment, android.os.Bundle().apply { putString("pid", "nope") })
        waitUntil("answer") { fragment.view != null }
        repeat(20) { idle() }
        assertEquals(0, view<RecyclerView>(R.id.videoRecyclerView).adapter!!.itemCount)
    }

    @Test
    fun collectionAndHistoryListAndClear() {
        launch()
        tapRow(R.id.basisRecyclerView, 0)
        waitUntil("episodes") { (view<RecyclerView>(R.id.videoRecyclerView).adapter?.itemCount ?: 0) > 0 }
        click(R.id.collectTextView)
        back()
        tab(R.id.mineFragment)
        for ((row, key) in listOf(1 to "history", 3 to "collection")) {
            tapRow(R.id.recyclerView, row)
            assertEquals(1, list(R.id.recyclerView).adapter!!.itemCount)
            assertEquals(android.view.View.GONE, view<android.view.View>(R.id.hitTextView).visibility)
            click(R.id.clearFlaButton)
            assertEquals(0, view<RecyclerView>(R.id.recyclerView).adapter!!.itemCount)
            assertEquals(android.view.View.VISIBLE, view<android.view.View>(R.id.hitTextView).visibility)
            assertEquals(listOf<String>(), stored(key))
            back()
        }
    }
}
