/*
 * Shows a web page whose address comes from the fragment's "url" argument in an embedded WebView,
 * with JavaScript, zoom and fit-to-width layout turned on. A floating button hands the same
 * address to another app through an ACTION_VIEW intent.
 */
package com.calnobex.mandarin.ui.web

import android.content.Intent
import android.net.Uri
import android.webkit.WebSettings
import android.webkit.WebView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.calnobex.mandarin.R
import com.calnobex.mandarin.base.BaseFragment

class WebFragment : BaseFragment() {

    override fun getLayout(): Int {
        return R.layout.fragment_web
    }

    override fun initialView() {
        val webView = requireView().findViewById<WebView>(R.id.webView)
        webView.settings.apply {
            javaScriptEnabled = true
            //element图片显示
            blockNetworkImage = false
            // Lets a secure page also load resources over plain http.
            mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
            webView.settings.setSupportZoom(true)
            //适应屏幕
            useWideViewPort = true
            //将图片调整到适合webview大小
            layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
            //缩小内容以适应屏幕宽度
            loadWithOverviewMode = true
        }
        // A missing argument falls back to an empty string, which is both loaded here and later
        // parsed for the button.
        val url = arguments?.getString("url") ?: ""
        webView.loadUrl(url)
        // The listener captures url, so the other app opens the address first requested, not the
        // page the user has since navigated to.
        requireView().findViewById<FloatingActionButton>(R.id.webFlaBtn).setOnClickListener {
            val uri: Uri = Uri.parse(url)
            val intent = Intent()
            intent.action = Intent.ACTION_VIEW
            intent.data = uri
            startActivity(intent)
        }
    }

}
