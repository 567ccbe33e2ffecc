/*
 * Runs the app's single-activity navigation shell. onCreate wires the toolbar and bottom bar to
 * the navigation controller, and every destination change passes through onDestinationChange,
 * which sets bar visibility and the toolbar subtitle. MainViewModel is asked to load app info
 * before the layout exists, and its activeLiveData can send the user to the active screen from any
 * destination. Analytics sessions are marked on resume and pause.
 */
package com.calnobex.mandarin

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupActionBarWithNavController
import androidx.navigation.ui.setupWithNavController
import com.github.zackratos.ultimatebar.UltimateBar
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.calnobex.mandarin.sub.MainViewModel
import com.umeng.analytics.MobclickAgent
import org.koin.androidx.viewmodel.ext.android.viewModel

class MainActivity : AppCompatActivity() {

    private val viewModel by viewModel<MainViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initialAppInfo()
        setContentView(R.layout.activity_main)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        initialToolbar()
        val navView: BottomNavigationView = findViewById(R.id.nav_view)
        // Clearing the tint list lets the menu icons draw in their own colors instead of a shared
        // selected or unselected tint.
        navView.itemIconTintList = null

        val navController = findNavController(R.id.nav_host_fragment)
        // Passing each menu ID as a set of Ids because each
        // menu should be considered as top level destinations.
        val appBarConfiguration = AppBarConfiguration(
            setOf(R.id.homeFragment, R.id.featuredFragment, R.id.courseFragment, R.id.mineFragment)
        )
        // On the four top-level destinations the toolbar shows no up arrow; elsewhere it does, and
        // the click listener below maps it to navigateUp.
        setupActionBarWithNavController(navController, appBarConfiguration)
        navView.setupWithNavController(navController)
        // The listener is a property initialized at construction, so it already exists here even
        // though it is declared further down.
        navController.addOnDestinationChangedListener(onDestinationChange)

        // 绑定返回按钮
        toolbar.setNavigationOnClickListener { navController.navigateUp() }
        // Only true navigates, through the global action, so the active screen opens from whatever
        // destination is current; false is ignored.
        viewModel.activeLiveData.observe(this) { active ->
            if (active) navController.navigate(R.id.action_global_activeFragment)
        }
    }

    /* 修改状态栏,全面屏下,添加 toolbar 的高度. */
    private fun initialToolbar() {
        // Lets the layout draw under a dark-content status bar; the padding below keeps the
        // toolbar content clear of it.
        UltimateBar.with(this).statusDark(true).create().immersionBar()
        // A result of 0 means the platform dimen was not found, and the toolbar keeps its original
        // padding.
        val id = application.resources.getIdentifier("status_bar_height", "dimen", "android")
        if (id > 0) {
            val statusBarHeight = resources.getDimensionPixelSize(id)
            val toolbar = findViewById<Toolbar>(R.id.toolbar)
            toolbar.setPadding(
                toolbar.paddingLeft, statusBarHeight,
                toolbar.paddingRight, toolbar.paddingBottom
            )
        }
    }

    /**
     * Listed destinations hide the bottom bar, except the three tab screens, which keep both bars.
     * The mine tab hides the toolbar instead, and video hides both. Unlisted destinations get the
     * defaults: both bars visible and an empty subtitle.
     */
    private val onDestinationChange = { _: NavController, destination: NavDestination, _: Bundle? ->
        when (destination.id) {
            R.id.forgetFragment -> changeNavViewState(nShow = false, subTitle = "wàng jì mì mǎ")
            R.id.loginFragment -> changeNavViewState(nShow = false, subTitle = "dēng lù")
            R.id.registerFragment -> changeNavViewState(nShow = false, subTitle = "zhù cè zhàng hào")
            R.id.noticeFragment -> changeNavViewState(nShow = false)
            R.id.webFragment -> changeNavViewState(nShow = false)
            R.id.videoFragment -> changeNavViewState(tShow = false, nShow = false)
            R.id.userInfoFragment -> changeNavViewState(nShow = false, subTitle = "gè rén zī liào")
            R.id.trainingFragment -> changeNavViewState(
                nShow = false,
                subTitle = "zhuān xiàng xùn liàn"
            )
            R.id.readFragment -> changeNavViewState(nShow = false)
            R.id.protocolFragment -> changeNavViewState(nShow = false, subTitle = "yòng hù xié yì")
            R.id.payFragment -> changeNavViewState(nShow = false, subTitle = "huì yuán zhōng xīn")
            R.id.mineFragment -> changeNavViewState(tShow = false)
            R.id.homeFragment -> changeNavViewState(subTitle = "pǔ tōng huà")
            R.id.featuredFragment -> changeNavViewState(subTitle = "jīng xuǎn")
            R.id.courseFragment -> changeNavViewState(subTitle = "kè chéng")
            R.id.aloudFragment -> changeNavViewState(nShow = false, subTitle = "lǎng dú zuò pǐn")
            R.id.collectFragment -> changeNavViewState(nShow = false)
            R.id.vocabularyFragment -> changeNavViewState(nShow = false, subTitle = "cí huì zǒng biǎo")
            R.id.wordFragment -> changeNavViewState(nShow = false)
            R.id.historyFragment -> changeNavViewState(nShow = false)
            R.id.opinionFragment -> changeNavViewState(nShow = false)
            R.id.activeFragment -> changeNavViewState(nShow = false)
            else -> changeNavViewState()
        }
    }

    /**
     * Every call sets all three properties, so each destination fully replaces the previous state.
     * For example, going from login (bottom bar hidden, subtitle set) to an unlisted destination
     * shows both bars and clears the subtitle.
     */
    private fun changeNavViewState(tShow: Boolean = true, nShow: Boolean = true, subTitle: String = "") {
        findViewById<Toolbar>(R.id.toolbar).visibility = if (tShow) View.VISIBLE else View.GONE
        findViewById<BottomNavigationView>(R.id.nav_view).visibility = if (nShow) View.VISIBLE else View.GONE
        findViewById<Toolbar>(R.id.toolbar).subtitle = subTitle
    }

    private fun initialAppInfo() = viewModel.initialInfo()

    override fun onResume() {
        super.onResume()
        // Paired with the onPause call so the analytics SDK sees when this activity enters and
        // leaves the foreground.
        MobclickAgent.onResume(this)
    }

    override fun onPause() {
        super.onPause()
        MobclickAgent.onPause(this)
    }
}
