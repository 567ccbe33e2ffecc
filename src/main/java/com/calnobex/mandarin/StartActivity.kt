/*
 * Shows a four-page intro on first launch and then hands over to MainActivity. A "first" flag in
 * Paper storage reads as true until it is written, and it is cleared when the last page is tapped.
 */
package com.calnobex.mandarin

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager2.widget.ViewPager2
import com.calnobex.mandarin.recycler.deployAdapter
import io.paperdb.Paper

class StartActivity : AppCompatActivity() {

    private val first = "first"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initialSub()
    }

    private fun initialSub() {
        // With no stored value, the default true makes this count as a first run.
        if (Paper.book().read(first, true))
            initialPage()
        else {
            startActivity(Intent(this, MainActivity::class.java))
            finish()
        }
    }

    private fun initialPage() {
        window.setBackgroundDrawable(getDrawable(R.color.colorAccent))
        setContentView(R.layout.activity_start)
        val resList = arrayListOf(
            R.drawable.bg1 to R.drawable.putonghua1,
            R.drawable.bg2 to R.drawable.putonghua2,
            R.drawable.bg3 to R.drawable.putonghua3,
            R.drawable.bg4 to R.drawable.putonghua4
        )
        val viewPager2 = findViewById<ViewPager2>(R.id.viewPager)
        viewPager2.deployAdapter(R.layout.page_start, BR.pair) {
            setDataList(resList)
            // Tapping a page advances one page. On the last page it saves the flag and opens the
            // main screen. With four pages, lastIndex is 3, so a tap on page 2 moves to page 3,
            // and a tap on page 3 finishes.
            onItemClick { _, _, position ->
                if (position < resList.lastIndex)
                    findViewById<ViewPager2>(R.id.viewPager).currentItem = position + 1
                else {
                    Paper.book().write(first, false)
                    startActivity(Intent(this@StartActivity, MainActivity::class.java))
                    finish()
                }
            }
        }
    }
}
