package com.calnobex.mandarin

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.textfield.TextInputEditText
import io.paperdb.Paper
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stub.StubServer
import java.nio.file.Paths
import java.time.Duration

/**
 * Starts the app from its launcher against the stand-in server, as a user would.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {

    companion object {
        val server: StubServer by lazy { StubServer.start(18089, Paths.get("stubs/data")) }
    }

    lateinit var activity: MainActivity

    lateinit var main: ActivityController<MainActivity>

    @Before
    fun startServer() {
        server
    }

    @After
    fun tearDown() {
        stopKoin()
        Paper.book().destroy()
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))

    fun waitUntil(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 15000
        while (true) {
            idle()
            if (condition()) return
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            Thread.sleep(20)
        }
    }

    /** A later start: the guide was seen, StartActivity hands on to MainActivity. */
    fun launch(): MainActivity {
        Paper.book().write("first", false)
        val start = Robolectric.buildActivity(StartActivity::class.java).setup().get()
        val intent = shadowOf(start).nextStartedActivity
        main = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        activity = main.get()
        waitUntil("app settings") { Paper.book().contains("spaer_qq") }
        return activity
    }

    val nav get() = activity.findNavController(R.id.nav_host_fragment)

    val destination get() = nav.currentDestination!!.id

    val fragment: Fragment
        get() = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
            .childFragmentManager.primaryNavigationFragment!!

    fun <T : View> view(id: Int): T = fragment.requireView().findViewById(id)

    fun text(id: Int) = view<TextView>(id).text.toString()

    fun type(id: Int, value: String) = view<TextInputEditText>(id).setText(value)

    fun click(id: Int) {
        view<View>(id).performClick()
        idle()
    }

    fun go(destinationId: Int, args: android.os.Bundle? = null) {
        nav.navigate(destinationId, args)
        idle()
    }

    /** Waits until the list shows at least [count] rows, then returns it. */
    fun list(id: Int, count: Int = 1): RecyclerView {
        val list = view<RecyclerView>(id)
        waitUntil("$count rows") { (list.adapter?.itemCount ?: 0) >= count && list.childCount > 0 }
        return list
    }

    fun tapRow(id: Int, position: Int) {
        val list = list(id, position + 1)
        list.scrollToPosition(position)
        idle()
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        idle()
    }

    fun rowText(id: Int, position: Int, textId: Int): String =
        list(id, position + 1).findViewHolderForAdapterPosition(position)!!.itemView
            .findViewById<TextView>(textId).text.toString()

    fun tab(id: Int) {
        activity.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = id
        idle()
    }

    fun back() {
        activity.onBackPressed()
        idle()
    }

    /** The dialog on screen now, answered with [button]. */
    fun answerDialog(button: Int) {
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(button).performClick()
        idle()
    }

    fun nextIntent(): Intent = shadowOf(activity).nextStartedActivity

    /** Signs in through the login screen. */
    fun signIn(phone: String, password: String) {
        go(R.id.action_global_loginFragment)
        type(R.id.phoneEditText, phone)
        type(R.id.pswEditText, password)
        click(R.id.signUpButton)
        waitUntil("user info screen") { destination == R.id.userInfoFragment }
    }

    /**
     * Signs in and orders the first plan in the membership center; billing answers unpaid until the
     * test's own call marks the order paid, then the user info screen reads the user again.
     */
    fun signInAsMember(phone: String, password: String) {
        signIn(phone, password)
        go(R.id.action_global_payFragment)
        buyFirstPlan(phone)
    }

    /** On the membership center: orders the first plan, pays it by the test's own call, reads the user. */
    fun buyFirstPlan(phone: String) {
        tapRow(R.id.recyclerView, 0)
        waitUntil("unpaid answer") { ShadowToast.getTextOfLatestToast() == "支付未完成" }
        server.markPaid(server.lastOrder(phone))
        tab(R.id.mineFragment)
        tapRow(R.id.recyclerView, 0)
        waitUntil("membership shown") { text(R.id.vipText).startsWith("会员") }
    }
}
