/*
 * Shows a web page in a WebView, with a toolbar titled from the page. onCreate takes the address
 * from the url extra, or else from the launching intent's data, normalises it with handlerUrl,
 * loads it and keeps it in linkUrl. The chrome client asks the user before granting geolocation
 * and copies each received title into the toolbar. The view client keeps loadable links inside the
 * WebView and hands other schemes to external apps. startAct builds the launching intent.
 */
package cn.privovan.datasafemodule.web;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.URLUtil;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.elvishew.xlog.XLog;
import com.js.lib_common.R;
import com.js.lib_common.base.BaseActivity;
import com.js.lib_common.toolbar.BaseToolBar;

@SuppressLint("SetJavaScriptEnabled")
public class WebActivity extends BaseActivity {

    /**
     * A prefix that handlerUrl strips only when the address starts with it.
     */
    public final static String PREFIXES_WEB = "lbsweb:";
    public final static String KEY_URL = "url";
    public String linkUrl;//加载后的实际url，getUrl()方法取不到打开时加载之前的url
    public String webTitle;//网页标题
    private boolean mShowMore;

    private static final String TAG ="WebActivity";
    /**
     * 去掉 lbsweb: 前缀，网址不含 :// 时在最前补上 http://
     *
     * @param str 原始网址
     */
    private String handlerUrl(String str) {
        StringBuilder stringBuilder = new StringBuilder();
        // Only a leading prefix is removed: "lbsweb:host/page" becomes "host/page", while an
        // address containing the prefix elsewhere stays unchanged. replaceFirst takes a regex,
        // which works here because the prefix has no special characters.
        String url = 0 != str.indexOf(PREFIXES_WEB) ? str : str.replaceFirst(PREFIXES_WEB, "");
        stringBuilder.append(url);
        if (stringBuilder.indexOf("://") == -1) {//当网址不包含://时,我们给他添加
            stringBuilder.insert(0, "http://");//默认在链接最前添加http://
        }
        return stringBuilder.toString();
    }

    public static void startAct(Context context, String url) {
        startAct(context, url, null);
    }

    public static void startAct(Context context, String url, String imageUrl) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra(KEY_URL, url);
        context.startActivity(intent);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_web);

        WebView webView = findViewById(R.id.web);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true); // 启用JS脚本
        // Together with overview mode, this lays the page out at its own declared width and then
        // zooms out to fit the WebView.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);//依据webview控件的大小显示
        settings.setGeolocationEnabled(true);// 设置允许获取地理位置
        settings.setAllowFileAccess(true);// 设置允许访问文件数据
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);// 设置允许HTTPS请求http请求

        webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onGeolocationPermissionsShowPrompt(final String origin, final GeolocationPermissions.Callback callback) {
                AlertDialog.Builder builder = new AlertDialog.Builder(WebActivity.this);
                builder.setMessage("网页需要获取你的地理位置，是否允许？");
                // Allow grants the permission and retains the choice for this origin. Deny refuses
                // without retaining it, so the page can ask again later.
                DialogInterface.OnClickListener answerListener = (dialog, which) -> {
                    if (AlertDialog.BUTTON_POSITIVE == which) {
                        callback.invoke(origin, true, true);
                    } else if (AlertDialog.BUTTON_NEGATIVE == which) {
                        callback.invoke(origin, false, false);
                    }
                };
                builder.setPositiveButton("是", answerListener);
                builder.setNegativeButton("否", answerListener);
                builder.show();
                // The dialog does not block, so this method returns while the user decides; the
                // callback fires later from the button listener.
                super.onGeolocationPermissionsShowPrompt(origin, callback);
            }

            @Override
            public void onReceivedIcon(WebView view, Bitmap icon) {
                super.onReceivedIcon(view, icon);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // With mShowMore, the toolbar also gets a "more" icon whose clicks go to this
                // activity's onClick. In either case, notifyToolBar then applies the changes.
                if (mShowMore) {
                    ((BaseToolBar) getToolBar()).setMiddleText(title).setEndDrawable(R.drawable.friendcard_erweima_more).setEndListener(WebActivity.this);
                } else {
                    ((BaseToolBar) getToolBar()).setMiddleText(title);
                }
                ((BaseToolBar) getToolBar()).notifyToolBar();
                webTitle = title;
            }
        });
        webView.setWebViewClient(new WebViewClient() {

            /**
             * Links that a WebView loads (http, https, file ...) load in this one; other schemes
             * (tel:, mailto: ...) go to the app that handles them, and do nothing without one.
             */
            private boolean handleUri(final Uri uri) {
                XLog.i("WebActivity","Uri =" + uri);
                if (!URLUtil.isValidUrl(uri.toString())) {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, uri));
                    } catch (ActivityNotFoundException ignored) {
                    }
                    return true;
                }
                // Returning true after loadUrl cancels the original navigation and restarts it in
                // this WebView, so valid links are not handed to another browser.
                webView.loadUrl(uri.toString());
                return true;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return handleUri(Uri.parse(url));
            }

            // Newer platforms call this request-based overload and older ones call the String
            // overload; both go through handleUri.
            @TargetApi(Build.VERSION_CODES.N)
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return handleUri(request.getUrl());
            }
        });

        // The explicit extra takes precedence; the intent's data string is the fallback when the
        // activity is launched by a data URI.
        String url = getIntent().getStringExtra(KEY_URL);
        if (TextUtils.isEmpty(url)) {
            url = getIntent().getDataString();
        }
        if (!TextUtils.isEmpty(url)) {
            url = handlerUrl(url);
            XLog.tag(TAG).d("load url is %s", url);
            webView.loadUrl(url);
        }
        // linkUrl holds the normalised address as requested before loading. When neither source
        // gave an address, it keeps that empty or absent value.
        linkUrl = url;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
