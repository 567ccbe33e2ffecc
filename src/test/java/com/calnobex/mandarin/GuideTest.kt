/*
 * Checks the first-run guide in StartActivity. It has four pager pages, and tapping each page
 * advances it. After the last tap "first" is stored as false and MainActivity is started. A second
 * start then goes straight to MainActivity.
 */
package com.calnobex.mandarin

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import io.paperdb.Paper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class GuideTest : AppTest() {

    @Test
    fun firstStartShowsFourPagesThenOpensMainOnce() {
        val start = Robolectric.buildActivity(StartActivity::class.java).setup().get()
        val pager = start.findViewById<ViewPager2>(R.id.viewPager)
        assertEquals(4, pager.adapter!!.itemCount)
        for (page in 0..3) {
            assertEquals(page, pager.currentItem)
            idle()
            // ViewPager2 holds its pages in an internal RecyclerView, which is its first child.
            val pages = pager.getChildAt(0) as RecyclerView
            pages.findViewHolderForAdapterPosition(page)!!.itemView.performClick()
            idle()
        }
        // The default is true, so the check fails unless the guide actually wrote false.
        assertFalse(Paper.book().read("first", true))
        assertEquals(MainActivity::class.java.name, shadowOf(start).nextStartedActivity.component!!.className)
        assert(start.isFinishing)

        val again = Robolectric.buildActivity(StartActivity::class.java).setup().get()
        assertEquals(MainActivity::class.java.name, shadowOf(again).nextStartedActivity.component!!.className)
    }
}
