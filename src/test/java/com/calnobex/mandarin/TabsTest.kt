/*
 * Checks the featured, course and mine tabs and the feedback screen from the user's side. Featured
 * articles open in the in-app WebView and can be handed to an outside viewer. Course rows open the
 * matching video. Mine rows lead to their screens, and the rows change with "pay_switch". Tests
 * needing gated content sign in as a member first.
 */
package com.calnobex.mandarin

import android.app.ProgressDialog
import android.content.Intent
import android.widget.TextView
import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import com.calnobex.mandarin.constant.allClassItems
import io.paperdb.Paper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

class TabsTest : AppTest() {

    @Test
    fun featuredOpensArticlesInTheWebPageAndTheThreeBannerScreens() {
        launch()
        signInAsMember("13800000001", "vip123456")
        tab(R.id.featuredFragment)
        assertEquals("jīng xuǎn", activity.supportActionBar!!.subtitle)
        // The featured list waits until it has at least one row, then must hold five.
        assertEquals(5, list(R.id.featuredRecyclerView).adapter!!.itemCount)
        tapRow(R.id.hotRecyclerView, 1)
        val url = "http://www.pthxx.com/a_news/02_ceshi/0015.html"
        assertEquals(url, shadowOf(view<WebView>(R.id.webView)).lastLoadedUrl)
        // This button hands the same URL to another app with ACTION_VIEW.
        click(R.id.webFlaBtn)
        val intent = nextIntent()
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals(url, intent.dataString)
        back()
        // Each banner must open its own screen. back returns to featured before the next banner is
        // tried.
        for ((banner, screen) in listOf(
            R.id.banner1TextView to R.id.trainingFragment,
            R.id.banner2TextView to R.id.vocabularyFragment,
            R.id.banner3TextView to R.id.aloudFragment
        )) {
            click(banner)
            assertEquals(screen, destination)
            back()
        }
    }

    @Test
    fun courseListsOpenTheTappedCourse() {
        launch()
        signInAsMember("13800000001", "vip123456")
        tab(R.id.courseFragment)
        assertEquals(3, list(R.id.newRecyclerView).adapter!!.itemCount)
        assertEquals(2, list(R.id.hotRecyclerView).adapter!!.itemCount)
        val advanced = list(R.id.advanceRecyclerView, 6)
        assertEquals(6, advanced.adapter!!.itemCount)
        // The row's name is looked up in allClassItems to find the expected pid, so the check does
        // not depend on list order.
        val name = rowText(R.id.advanceRecyclerView, 0, R.id.nameText)
        tapRow(R.id.advanceRecyclerView, 0)
        assertEquals(R.id.videoFragment, destination)
        assertEquals(allClassItems.first { it.name == name }.pid, fragment.requireArguments().getString("pid"))
    }

    @Test
    fun mineItemsOpenTheirScreensAndCacheClearingToastsTwice() {
        launch()
        tab(R.id.mineFragment)
        assertEquals(6, list(R.id.recyclerView).adapter!!.itemCount)
        for ((row, screen) in listOf(
            0 to R.id.loginFragment, 1 to R.id.historyFragment,
            2 to R.id.opinionFragment, 3 to R.id.collectFragment
        )) {
            tapRow(R.id.recyclerView, row)
            assertEquals(screen, destination)
            back()
        }
        // Cache clearing shows one toast at once and a second when it finishes.
        tapRow(R.id.recyclerView, 4)
        assertEquals("开始清理缓存", ShadowToast.getTextOfLatestToast())
        waitUntil("second toast") { ShadowToast.getTextOfLatestToast() == "清理缓存完成" }
        tapRow(R.id.recyclerView, 5)
        assertEquals("market://details?id=com.calnobex.mandarin", nextIntent().dataString)
        // From here, unresolvable intents fail, so the same tap shows the no-market toast.
        shadowOf(activity.application).checkActivities(true)
        tapRow(R.id.recyclerView, 5)
        assertEquals("未找到应用市场", ShadowToast.getTextOfLatestToast())

        // With payment off, switching tabs rebuilds the mine list with five rows, and its first
        // row then opens history.
        Paper.book().write("pay_switch", false)
        tab(R.id.homeFragment)
        tab(R.id.mineFragment)
        assertEquals(5, list(R.id.recyclerView).adapter!!.itemCount)
        tapRow(R.id.recyclerView, 0)
        assertEquals(R.id.historyFragment, destination)
    }

    @Test
    fun feedbackShowsProgressThenSuccess() {
        launch()
        tab(R.id.mineFragment)
        tapRow(R.id.recyclerView, 2)
        click(R.id.commitBtn)
        // The progress dialog appears as soon as commit is clicked; the test then waits for its
        // message to change.
        assertTrue(ShadowDialog.getLatestDialog() is ProgressDialog)
        waitUntil("success") {
            ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message)?.text == "提交成功"
        }
    }
}
