/*
 * Drives sign-in, registration, password reset and plan purchase through the real screens against
 * StubServer, using AppTest's helpers. Codes come from server.lastCode, so a code must be sent
 * before it can be read. submitCode first enters a code that differs from the real one and expects
 * a refusal. Purchase uses buyFirstPlan, which waits for the unpaid answer before the test marks
 * the order paid.
 */
package com.calnobex.mandarin

import android.widget.Button
import io.paperdb.Paper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowToast

class AccountTest : AppTest() {

    /**
     * The expected text doubles as waitUntil's label, so a timeout names the toast that never
     * appeared.
     */
    private fun toastSays(msg: String) = waitUntil(msg) { ShadowToast.getTextOfLatestToast() == msg }

    private fun openLogin() {
        launch()
        tab(R.id.mineFragment)
        // While signed out, the first row of the mine list leads to login.
        tapRow(R.id.recyclerView, 0)
        assertEquals(R.id.loginFragment, destination)
    }

    /**
     * Each link is clicked and its screen checked. back then returns to the starting screen, so
     * the next link is tried from the same place.
     */
    private fun linksLead(vararg links: Pair<Int, Int>) = links.forEach { (link, screen) ->
        click(link)
        assertEquals(screen, destination)
        back()
    }

    private fun sendCode(phone: String): String {
        // The previous code is read first, so an older code cannot pass as the new one. The button
        // must also be disabled right after a send.
        val before = server.lastCode(phone)
        type(R.id.phoneEditText, phone)
        click(R.id.sendCodeButton)
        toastSays("验证码发送成功")
        assertFalse(view<Button>(R.id.sendCodeButton).isEnabled)
        return server.lastCode(phone).also { assertTrue(it != before) }
    }

    /** A wrong code is refused with the server's message; the printed one then goes through. */
    private fun submitCode(code: String, button: Int) {
        // Picks a code known to be wrong. For a real code of "100000" it uses "100001"; for any
        // other code it uses "100000".
        type(R.id.codeEditText, if (code == "100000") "100001" else "100000")
        click(button)
        toastSays("验证码错误或已失效")
        type(R.id.codeEditText, code)
        click(button)
    }

    @Test
    fun loginShowsTheServerMessageLinksOnAndSignsInAndOut() {
        openLogin()
        type(R.id.phoneEditText, "13800000002")
        type(R.id.pswEditText, "nope")
        click(R.id.signUpButton)
        toastSays("密码错误")
        // A bad password keeps the user on the login screen.
        assertEquals(R.id.loginFragment, destination)
        click(R.id.protocolText)
        assertEquals(activity.getString(R.string.protocol), text(R.id.protocolText))
        back()
        linksLead(R.id.registerText to R.id.registerFragment, R.id.forgetText to R.id.forgetFragment)
        type(R.id.pswEditText, "user123456")
        click(R.id.signUpButton)
        waitUntil("user shown") { destination == R.id.userInfoFragment && text(R.id.phoneText) == "13800000002" }
        assertEquals("普通用户", text(R.id.vipText))
        click(R.id.signOutButton)
        assertEquals(R.id.mineFragment, destination)
        // Sign-out must clear the token. The "" default means an absent key also passes.
        assertEquals("", Paper.book().read("token", ""))
    }

    @Test
    fun registerNeedsThePrintedCodeAndLandsOnUserInfo() {
        openLogin()
        click(R.id.registerText)
        linksLead(
            R.id.loginText to R.id.loginFragment, R.id.forgetText to R.id.forgetFragment,
            R.id.protocolText to R.id.protocolFragment
        )
        val code = sendCode("13912345678")
        type(R.id.pswEditText, "abc123456")
        submitCode(code, R.id.registerButton)
        waitUntil("user info") { destination == R.id.userInfoFragment }
        waitUntil("phone shown") { text(R.id.phoneText) == "13912345678" }
    }

    @Test
    fun forgetResetsThePasswordWithTheCodeOnly() {
        openLogin()
        click(R.id.forgetText)
        val code = sendCode("13800000003")
        // Lets the send-code cooldown run out so the button is enabled again.
        idleFor10s()
        assertTrue(view<Button>(R.id.sendCodeButton).isEnabled)
        type(R.id.pswEditText, "fresh123456")
        submitCode(code, R.id.resetButton)
        waitUntil("back on login") { destination == R.id.loginFragment }
        // Signing in with the new password shows the reset took effect.
        signIn("13800000003", "fresh123456")
    }

    /**
     * 210 idles of 50 ms each advance the main looper by 10.5 s.
     */
    private fun idleFor10s() = repeat(210) { idle() }

    @Test
    fun membershipCenterBillsUnpaidUntilTheOrderIsPaid() {
        launch()
        signIn("13800000004", "buy123456")
        tab(R.id.homeFragment)
        tapRow(R.id.specialRecyclerView, 0)
        assertEquals(R.id.payFragment, destination)
        assertEquals(3, list(R.id.recyclerView, 3).adapter!!.itemCount)
        assertEquals("月度会员", rowText(R.id.recyclerView, 0, R.id.nameText))
        click(R.id.noticeText)
        assertEquals(R.id.noticeFragment, destination)
        // The notice must show the number stored as "spaer_qq" at startup, and not the other
        // number.
        assertTrue(text(R.id.noticeText).contains("20480516"))
        assertFalse(text(R.id.noticeText).contains("123456789"))
        back()
        buyFirstPlan("13800000004")
        // After payment, the same special row opens the video instead of the membership center.
        tab(R.id.homeFragment)
        tapRow(R.id.specialRecyclerView, 0)
        assertEquals(R.id.videoFragment, destination)
    }
}
