/*
 * Tests MainViewModel's handling of the app settings and the generated data-binding mapper.
 * startWith builds an AppApi whose entries are named appPackage plus a key, then runs initialInfo.
 * Each test can run startWith more than once against the same Paper store. The UserApi proxy
 * throws on any call, which checks the settings path without making user requests.
 */
package com.calnobex.mandarin

import android.view.LayoutInflater
import com.calnobex.mandarin.databinding.ItemWordBindingImpl
import com.calnobex.mandarin.sub.MainViewModel
import com.calnobex.mandarin.sub.api.AppApi
import com.calnobex.mandarin.sub.api.UserApi
import com.calnobex.mandarin.sub.eneity.AppFunc
import com.calnobex.mandarin.sub.eneity.BaseResult
import com.calnobex.mandarin.sub.eneity.CommentRes
import io.paperdb.Paper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import java.lang.reflect.Proxy

class RulesTest : AppTest() {

    /**
     * Every method of this proxy throws, whatever is called.
     */
    private val noUserApi = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(UserApi::class.java)) { _, _, _ ->
        error("no token, no request")
    } as UserApi

    /**
     * Each pair becomes AppFunc(appPackage + key, value). The keys given here are therefore the
     * part after the package name.
     */
    private fun startWith(vararg funcs: Pair<String, String>) {
        val appApi = object : AppApi {
            override suspend fun getAppInfo(appPackage: String) =
                BaseResult(200, "", funcs.map { AppFunc(appPackage + it.first, it.second) })
        }
        MainViewModel(noUserApi, appApi).initialInfo()
        // One idle lets the launched work finish before the stored values are read.
        idle()
    }

    private fun message(key: String) = Paper.book().read<CommentRes.Comment>(key)!!.msg

    @Test
    fun appSettingsFileReviewMessagesByIdAndMissingEntriesSwitchOff() {
        // PAY "0" switches payment off. The PING JSON turns comments on, and its three messages
        // are filed by id: 7 under comment_other_msg, 8 under comment_hw_msg and 3 under
        // comment_normal_msg. Without SPAREQQ, nothing is stored under "spaer_qq".
        startWith("PAY" to "0", "PING" to """{"data":[{"id":7,"msg":"a"},{"id":8,"msg":"b"},{"id":3,"msg":"c"}]}""")
        assertFalse(Paper.book().read("pay_switch", true))
        assertTrue(Paper.book().read("comment_switch", false))
        assertEquals(listOf("a", "b", "c"), listOf("comment_other_msg", "comment_hw_msg", "comment_normal_msg").map(::message))
        assertNull(Paper.book().read<String>("spaer_qq"))
        // pay_switch is forced true, then a run without PAY or PING leaves both switches false. A
        // missing entry therefore switches its feature off.
        Paper.book().write("pay_switch", true)
        startWith("SPAREQQ" to "42")
        assertFalse(Paper.book().read("pay_switch", true))
        assertFalse(Paper.book().read("comment_switch", true))
        assertEquals("42", Paper.book().read<String>("spaer_qq"))
    }

    @Test
    fun bindingMapperNeedsTheLayoutsOwnTag() {
        val mapper = com.calnobex.mandarin.DataBinderMapperImpl()
        val view = LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(R.layout.item_word, null)
        // A layout id the mapper does not know gives null.
        assertNull(mapper.getDataBinder(null, view, R.layout.item_mine - 1000))
        view.tag = "layout/item_video_0"
        // A tag belonging to another layout throws IllegalArgumentException.
        assertTrue(runCatching { mapper.getDataBinder(null, view, R.layout.item_word) }.exceptionOrNull() is IllegalArgumentException)
        view.tag = "layout/item_word_0"
        assertTrue(mapper.getDataBinder(null, view, R.layout.item_word) is ItemWordBindingImpl)
        assertEquals(R.layout.item_word, mapper.getLayoutId("layout/item_word_0"))
        // getLayoutId needs the full tag form; the bare name gives 0.
        assertEquals(0, mapper.getLayoutId("item_word"))
    }
}
