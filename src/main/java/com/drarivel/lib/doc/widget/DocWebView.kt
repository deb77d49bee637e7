package com.drarivel.lib.doc.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.drarivel.lib.doc.databinding.DocWebViewBinding

/** Holds the WebView of doc_web_view, which shows the documents that have no renderer of their own. */
class DocWebView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    private val binding = DocWebViewBinding.inflate(LayoutInflater.from(context), this, true)

    fun loadUrl(url: String) {
        binding.mDocView.settings.allowFileAccess = true
        binding.mDocView.loadUrl(url)
    }
}
