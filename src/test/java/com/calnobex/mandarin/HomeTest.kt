/*
 * Checks the home lists and the gate behind each tap. A free row opens the video at once. A
 * review-gated row asks for a review first. A VIP row needs membership unless "pay_switch" is
 * false. A banner needs sign-in.
 */
package com.calnobex.mandarin

import android.content.DialogInterface
import io.paperdb.Paper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class HomeTest : AppTest() {

    /**
     * Read from the current fragment's arguments, so it only makes sense right after a tap has
     * landed on the video screen.
     */
    private val pid get() = fragment.requireArguments().getString("pid")

    @Test
    fun listsShowAndEachTapPassesItsGate() {
        launch()
        assertEquals(3, list(R.id.bannerRecyclerView).adapter!!.itemCount)
        assertEquals(4, list(R.id.specialRecyclerView).adapter!!.itemCount)
        assertEquals("普通话标准训练", rowText(R.id.basisRecyclerView, 1, R.id.nameText))

        tapRow(R.id.basisRecyclerView, 0)
        assertEquals(R.id.videoFragment, destination)
        assertEquals("iqy_uofQqvKUs4B", pid)
        back()

        tapRow(R.id.basisRecyclerView, 1)
        // Declining the review dialog leaves the user on home.
        answerDialog(DialogInterface.BUTTON_NEGATIVE)
        assertEquals(R.id.homeFragment, destination)
        tapRow(R.id.basisRecyclerView, 1)
        // Accepting opens the market page and stores "commented". After that the same row opens
        // without a dialog.
        answerDialog(DialogInterface.BUTTON_POSITIVE)
        assertEquals("market://details?id=com.calnobex.mandarin", nextIntent().dataString)
        assertTrue(Paper.book().read("commented", false))
        tapRow(R.id.basisRecyclerView, 1)
        assertEquals("iqy_playlist275878202", pid)
        back()

        tapRow(R.id.bannerRecyclerView, 0)
        // While signed out, a banner sends the user to login.
        assertEquals(R.id.loginFragment, destination)
    }

    @Test
    fun vipGateSendsNonMembersToTheMembershipCenterAndLetsMembersThrough() {
        launch()
        signIn("13800000002", "user123456")
        tab(R.id.homeFragment)
        tapRow(R.id.specialRecyclerView, 0)
        // A signed-in user without membership is sent to the membership center.
        assertEquals(R.id.payFragment, destination)
        tab(R.id.homeFragment)
        // signInAsMember buys the first plan, after which the VIP row opens its video.
        signInAsMember("13800000001", "vip123456")
        tab(R.id.homeFragment)
        tapRow(R.id.specialRecyclerView, 3)
        assertEquals("iqy_playlist487052302", pid)
    }

    @Test
    fun withPaymentSwitchedOffEveryGatedTapOpens() {
        launch()
        // Written after launch and read at tap time, so the gate uses the new value.
        Paper.book().write("pay_switch", false)
        tapRow(R.id.specialRecyclerView, 1)
        assertEquals("iqy_V5Fs7HWtzBH", pid)
    }
}
