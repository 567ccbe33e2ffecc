/*
 * Checks what startup stores from the server's app settings. It also checks that the toolbar
 * subtitle and the visibility of the toolbar and bottom bar follow the current destination. A
 * member whose phone is not yet active is sent to activation at start. Each launch builds a fresh
 * StartActivity and MainActivity over the same Paper store, so state from earlier launches carries
 * over.
 */
package com.calnobex.mandarin

import android.view.View
import androidx.appcompat.widget.Toolbar
import com.calnobex.mandarin.sub.eneity.CommentRes
import com.google.android.material.bottomnavigation.BottomNavigationView
import io.paperdb.Paper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class ShellTest : AppTest() {

    @Test
    fun startStoresSettingsAndBarsFollowTheDestination() {
        launch()
        assertTrue(Paper.book().read("pay_switch", false))
        assertTrue(Paper.book().read("comment_switch", false))
        // These values come from StubServer's data for this app.
        assertEquals("20480516", Paper.book().read<String>("spaer_qq"))
        assertEquals(1, Paper.book().read<CommentRes.Comment>("comment_normal_msg")!!.id)
        val toolbar = activity.findViewById<Toolbar>(R.id.toolbar)
        val bottom = activity.findViewById<BottomNavigationView>(R.id.nav_view)
        assertEquals(R.id.homeFragment, destination)
        assertEquals("pǔ tōng huà", toolbar.subtitle)
        bottom.selectedItemId = R.id.courseFragment
        idle()
        assertEquals("kè chéng", toolbar.subtitle)
        bottom.selectedItemId = R.id.mineFragment
        idle()
        // The mine tab hides the toolbar and keeps the bottom bar. Login does the opposite, as the
        // following checks show.
        assertEquals(View.GONE, toolbar.visibility)
        assertEquals(View.VISIBLE, bottom.visibility)
        go(R.id.action_mineFragment_to_loginFragment)
        assertEquals(View.VISIBLE, toolbar.visibility)
        assertEquals(View.GONE, bottom.visibility)
        assertEquals("dēng lù", toolbar.subtitle)
    }

    @Test
    fun memberWithInactivePhoneIsSentToActivationAtStart() {
        launch()
        signInAsMember("13800000001", "vip123456")
        // The second launch reads the stored member and lands on activation.
        launch()
        waitUntil("activation screen") { destination == R.id.activeFragment }
        type(R.id.phoneEditText, "13800000001")
        click(R.id.sendCodeButton)
        // Sending is asynchronous, so this waits until the server has recorded a code.
        waitUntil("code") { server.lastCode("13800000001") != null }
        type(R.id.codeEditText, server.lastCode("13800000001"))
        type(R.id.pswEditText, "vip123456")
        click(R.id.activeButton)
        waitUntil("activated") { destination != R.id.activeFragment }
        // A third launch going straight to home shows the activation was kept.
        launch()
        assertEquals(R.id.homeFragment, destination)
    }
}
