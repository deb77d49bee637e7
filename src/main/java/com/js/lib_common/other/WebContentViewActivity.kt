/*
 * Shows web content in a WebView, either by loading the routed url when type is 101 or by
 * rendering HTML given to onBackSuccess inside a styled page. The type, title and url fields are
 * meant to be filled from the launch intent by the matching injector. Link navigation is
 * intercepted. Links containing platformapi/startapp are launched as browsable intents and close
 * the activity. Links containing web-other are loaded in place and schedule a reload of the
 * original url after ten seconds through a shared Handler.
 */
package com.js.lib_common.other

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.webkit.JavascriptInterface
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.databinding.DataBindingUtil
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.elvishew.xlog.XLog
import com.js.lib_common.R
import com.js.lib_common.base.BaseActivity
import com.js.lib_common.databinding.ActWebContentBinding
import com.js.lib_common.toolbar.BaseToolBar
import com.js.lib_common.tools.DisplayUtils
import com.js.lib_common.tools.WsViewsTool
import com.js.lib_common.util.HtmlFormat
import com.js.lib_common.util.RouterUtil
import com.js.lib_common.zmItem.ProtocolEntity

/**
 * description: webview 查看
 */
@Route(path = RouterUtil.ACT_COMMON_WEB_CONTENT)
class WebContentViewActivity : BaseActivity<WebContentPresenter>() {


    @JvmField
    @Autowired
    var type = 0
    @JvmField
    @Autowired
    var title = ""
    @JvmField
    @Autowired
    var url = ""
    lateinit var mBinding: ActWebContentBinding

    /**
     * Pixel size of 14dp, applied as the default font size only on tablets.
     */
    var webTextSize = DisplayUtils.dp2px(14f)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.act_web_content)
        with(mBinding) {
            lifecycleOwner = this@WebContentViewActivity
        }
        initWebView()
        if (null != title) {
            (toolBar as BaseToolBar).setStartText(title)
        }
    }

    private fun initWebView() {
        // Only type 101 loads the url here, so other types show nothing until onBackSuccess
        // supplies HTML.
        if (type == 101 && !TextUtils.isEmpty(url)) {
            mBinding.webView.loadUrl(url)
        }
        mBinding.webView.webViewClient = object : WebViewClient() {
            // Returning true for every url keeps all navigation inside this handler instead of the
            // WebView's default handling.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                XLog.tag("WebView").i("访问的url地址：$url")
                if (parseScheme(url)) {
                    try {
                        // URI_INTENT_SCHEME parses intent: style urls, and clearing the component
                        // and selector while adding BROWSABLE limits resolution to activities that
                        // accept browsable links. If parsing or launching fails, the exception is
                        // caught and the current page stays.
                        val intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
                        intent.addCategory(Intent.CATEGORY_BROWSABLE)
                        intent.component = null
                        intent.selector = null
                        startActivity(intent)
                        finish()
                    } catch (e: Exception) {
                    }
                } else {
                    view.loadUrl(url)
                }
                return true
            }
        }

        mBinding.webView.settings.javaScriptEnabled = true
        // Page scripts can call showSource and showDescription through the java_obj global.
        mBinding.webView.addJavascriptInterface(InJavaScriptLocalObj(), "java_obj")

        val settings = mBinding.webView.settings
        settings.apply {
            setRenderPriority(WebSettings.RenderPriority.HIGH)
            javaScriptCanOpenWindowsAutomatically = true
            //平板展示问题
            if (WsViewsTool.isPad(this@WebContentViewActivity))
                defaultFontSize = webTextSize;

            // Cached content is used even when it is stale, and the network is used only when
            // nothing is cached.
            cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
        }
        mBinding.webView.settings.apply {
            loadWithOverviewMode = true
            useWideViewPort = true
        }
        mBinding.webView.scrollBarStyle = WebView.SCROLLBARS_OUTSIDE_OVERLAY
        mBinding.webView.settings.apply {
            setSupportZoom(false)
            builtInZoomControls = false
            domStorageEnabled = true
            displayZoomControls = false
            allowFileAccess = false
            setGeolocationEnabled(true)
        }
    }

    class InJavaScriptLocalObj {
        @JavascriptInterface
        fun showSource(html: String) {
            println("====>html=$html")
        }

        @JavascriptInterface
        fun showDescription(html: String) {
            println("====>html=$html")
        }
    }


    /**
     * Does nothing when content is null. Otherwise it wraps the content in a page where the box
     * div gets 150% line height and images are capped at the container width, then lets HtmlFormat
     * rework the markup before loading it.
     */
    fun onBackSuccess(entity: ProtocolEntity) {
        if (entity.content != null) {
            val sb = StringBuffer()
            sb.append("<html>").append("<head>")
                .append("<meta http-equiv='Content-Type' content='text/html'; charset='UTF-8'>")
                .append("<meta name=\"viewport\" content=\"width=device-width,initial-scale=1,maximum-scale=1\">")
                .append("<style type='text/css'>")
                .append(".response-img {max-width: 100%;} .ql-align-center {text-align: center;}")
                .append("#box span {display: table-cell;vertical-align: middle;}")
                .append("</style>")
                .append("<title>").append("</title>").append("</head>").append("<body>")
                .append("<div>")
                .append("<span style='font-size: 0px;line-height: 0px;'>&nbsp;</span>")
                .append("</div>")
                .append("<div id='box' style='line-height: 150%;'>")
                .append(entity.content)
                .append("</div>")
                .append("</body>")
                .append("</html>")

            val newContent =
                HtmlFormat.getNewContent(sb.toString())
            // With a null base URL the markup loads with an about:blank origin and no history url.
            mBinding.webView.loadDataWithBaseURL(
                null,
                newContent,
                "text/html",
                "utf-8",
                null
            )
        }
    }

    /**
     * 尝试分析scheme，如果为应用自定义类型，则跳转
     * @param url url
     * @return 是否是应用自定义类型
     */
    fun parseScheme(url: String): Boolean {
        // For example, a url containing platformapi/startapp returns true and is launched outside
        // the WebView. A url containing web-other returns false, is loaded in place, and queues a
        // reload of the original url 10000 ms later. Each web-other hit queues another reload.
        if (url.contains("platformapi/startapp")) {
            // Cancels any pending reload so it cannot replace the page after the user has left for
            // another app.
            myHandler.removeCallbacks(reloadRunnable) // 移除掉reloadRunnable
            return true
        } else if (url.contains("web-other")) {
            // 10秒后重新加载原url
            myHandler.postDelayed(reloadRunnable, 10000)
            return false
        }
        return false
    }

    /**
     * Handler() binds to the looper of the thread that creates it, which is the main thread
     * because the activity is constructed there.
     */
    var myHandler = Handler()

    /**
     * Reloads the injected url field, not the url that triggered the delay.
     */
    var reloadRunnable = Runnable { mBinding.webView.loadUrl(url) }

    override fun createPresenter(): WebContentPresenter {
        return WebContentPresenter(this)
    }
}
