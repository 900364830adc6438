/*
 * Shows one web page. prepareData takes the "url" and "title" extras from the launching intent,
 * and initView sets up the WebView and loads the stored url. Each navigation passes through
 * handleUrlLoading, which decides from the link text whether the WebView loads it. Load errors and
 * progress are only logged.
 */
package com.veldevia.calendar.net

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import com.veldevia.calendar.R
import com.veldevia.calendar.base.BaseActivity
import com.veldevia.calendar.databinding.ActivityWebViewBinding
import com.veldevia.calendar.utils.Logs
import com.veldevia.calendar.utils.StringUtils

class WebActivity : BaseActivity<ActivityWebViewBinding>() {
    /**
     * Stays empty when the intent has no "url" extra, and initView then passes that empty string
     * to loadUrl.
     */
    var url = ""

    override fun bindView(): ActivityWebViewBinding {
        mBinding = ActivityWebViewBinding.inflate(
            layoutInflater
        )
        return mBinding
    }

    override fun initEvent() {

    }

    override fun prepareData(intent: Intent?) {
        val url = intent?.getStringExtra("url")
        val title = intent?.getStringExtra("title")
        url?.let {
            this.url = url
        }
        // An empty or missing title hides the title bar and sets a white background instead of
        // showing a heading.
        if (StringUtils.isNotEmpty(title)) {
            setTitle(title)
        } else {
            setBg(R.color.white)
            hideTitleBar()
        }
    }

    override fun initData() {

    }

    override fun initView() {
        initWebView()
        mBinding.webView.loadUrl(url)
    }

    private fun initWebView() {
        val settings = mBinding.webView.settings
        // JavaScript and DOM storage are enabled so that script-driven pages run, and LOAD_DEFAULT
        // uses cached content as the HTTP cache headers allow.
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        settings.cacheMode = WebSettings.LOAD_DEFAULT
        settings.loadsImagesAutomatically = true
        mBinding.webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {

            }

            @SuppressLint("NewApi")
            override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
                Logs.e("加载失败:$error")
            }

            // request is asserted non-null. Returning true cancels the navigation in this WebView,
            // and returning false lets it load.
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                val url = request!!.url.toString()
                return handleUrlLoading(url)
            }
        }

        mBinding.webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                // Progress runs from 0 to 100 and is only logged, so no progress bar is shown.
                Logs.d("加载中...$newProgress%")
            }
        }
    }

    /**
     * Matching uses contains, so a URL holding either scheme text anywhere is intercepted. newsapp
     * links go to an external ACTION_VIEW activity when one is installed, zhihu links are dropped,
     * and everything else loads in the WebView.
     */
    private fun handleUrlLoading(url: String): Boolean {
        if (url.contains("newsapp://")) {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            // With no app for the scheme the link is dropped and the page stays.
            try {
                startActivity(intent)
            } catch (e: ActivityNotFoundException) {
            }
            return true
        } else if (url.contains("zhihu://")) {

            return true
        }
        return false
    }
}
