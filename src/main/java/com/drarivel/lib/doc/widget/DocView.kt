/*
 * openDoc resolves the type and downloads http(s) URLs on a background thread into the cache
 * directory. It then calls itself again with the local path and shows the file with the renderer
 * for its type. PDF pages are rendered on demand by the adapter from one PdfRenderer kept in
 * pdfRenderer. Office files reach the web child through a copy kept in webCopy. Both are released
 * in onDetachedFromWindow.
 */
package com.drarivel.lib.doc.widget

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.pdf.PdfRenderer
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drarivel.lib.doc.bean.DocEngine
import com.drarivel.lib.doc.bean.FileType
import com.drarivel.lib.doc.databinding.DocViewBinding
import com.drarivel.lib.doc.databinding.ListItemPdfBinding
import com.drarivel.lib.doc.util.FileUtils
import org.greenrobot.eventbus.EventBus
import java.io.File
import java.net.URL

/**
 * Shows a document by its type: PDF pages in mRvPdf, images in mIvImage, text in mFlDocContainer, the other office
 * types in mDocWeb. The file is read (or held open) before openDoc returns, so the caller may delete it right after.
 * A document that can't be shown posts FileLoadFailedEvent on the default EventBus.
 */
class DocView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    private val binding = DocViewBinding.inflate(LayoutInflater.from(context), this, true)
    private var pdfRenderer: PdfRenderer? = null
    private var webCopy: File? = null

    /**
     * docSourceType: 1 = URL (downloaded first; a local path is opened as it is), 3 = local path. fileType -1 means
     * "by the file's extension". viewPdfInPage and engine are taken as the app passes them (list pages, internal).
     */
    fun openDoc(activity: Activity?, docUrl: String?, docSourceType: Int, fileType: Int, viewPdfInPage: Boolean, engine: DocEngine) {
        // The type is taken from the original URL, not the cache file name, and is passed to the
        // second call, so it survives the download.
        val type = if (fileType == -1) FileUtils.getFileTypeForUrl(docUrl) else fileType
        // An empty path or a source type other than 1 or 3 fails at once.
        if (docUrl.isNullOrEmpty() || (docSourceType != 1 && docSourceType != 3)) return loadFailed()
        // A type-1 source that is not an http(s) URL falls through and is opened as a local path.
        if (docSourceType == 1 && (docUrl.startsWith("http://") || docUrl.startsWith("https://"))) {
            binding.mPlLoadProgress.visibility = View.VISIBLE
            Thread {
                // Named after the URL's last path segment, so two downloads with the same last
                // segment write the same cache file.
                val file = File(context.cacheDir, "doc_" + Uri.parse(docUrl).lastPathSegment)
                // Any exception while connecting, reading or writing only sets ok to false, which
                // is then reported on the UI thread.
                val ok = runCatching { URL(docUrl).openStream().use { input -> file.outputStream().use { input.copyTo(it) } } }.isSuccess
                // post runs the result on the UI thread, where the views may be changed.
                post {
                    binding.mPlLoadProgress.visibility = View.GONE
                    if (ok) openDoc(activity, file.absolutePath, 3, type, viewPdfInPage, engine) else loadFailed()
                }
            }.start()
            return
        }
        val file = File(docUrl)
        // isFile rejects missing paths and directories. runCatching turns exceptions from the
        // renderers, such as a damaged PDF or an unreadable file, into false.
        val shown = file.isFile && runCatching {
            when (type) {
                FileType.PDF -> showPdf(file)
                FileType.IMAGE, FileType.HEIC, FileType.GIF -> showImage(file)
                FileType.TXT -> showText(file)
                FileType.DOC, FileType.DOCX, FileType.XLS, FileType.XLSX, FileType.PPT, FileType.PPTX -> showInWeb(file)
                else -> false
            }
        }.getOrDefault(false)
        if (!shown) loadFailed()
    }

    private fun loadFailed() {
        EventBus.getDefault().post(FileLoadFailedEvent())
    }

    private fun showPdf(file: File): Boolean {
        // PdfRenderer takes ownership of the descriptor and closes it when the renderer itself is
        // closed.
        val renderer = PdfRenderer(ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY))
        if (renderer.pageCount == 0) {
            renderer.close()
            return false
        }
        // The previous renderer is closed only after the new file has opened with pages, so a
        // failed open keeps the old document.
        pdfRenderer?.close()
        pdfRenderer = renderer
        val count = renderer.pageCount
        binding.mRvPdf.visibility = View.VISIBLE
        binding.mPdfPageNo.visibility = View.VISIBLE
        binding.mPdfPageNo.text = "1/$count"
        val layoutManager = LinearLayoutManager(context)
        binding.mRvPdf.layoutManager = layoutManager
        binding.mRvPdf.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Shows the 1-based index of the first visible page, for example "3/10".
                binding.mPdfPageNo.text = "${layoutManager.findFirstVisibleItemPosition() + 1}/$count"
            }
        })
        binding.mRvPdf.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount() = count

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
                object : RecyclerView.ViewHolder(ListItemPdfBinding.inflate(LayoutInflater.from(parent.context), parent, false).root) {}

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                // Renders on every bind at the list's current width. Bitmaps are not cached, so a
                // page that scrolls back in is rendered again.
                ListItemPdfBinding.bind(holder.itemView).pageView.setImageBitmap(renderPage(position, binding.mRvPdf.width))
            }
        }
        return true
    }

    /** One page on white, as wide as the list (the page's own width before the list is laid out). */
    private fun renderPage(index: Int, listWidth: Int): Bitmap? {
        val renderer = pdfRenderer ?: return null
        // use closes the page before returning. PdfRenderer allows only one open page at a time,
        // so the next bind could not open its page otherwise.
        renderer.openPage(index).use { page ->
            val width = if (listWidth > 0) listWidth else page.width.coerceAtLeast(1)
            // Keeps the page's aspect ratio, multiplying in Long. A 1080 px list and a 612x792
            // page give 1080*792/612 = 1397 px.
            val bitmap = Bitmap.createBitmap(width, (width.toLong() * page.height / page.width.coerceAtLeast(1)).toInt().coerceAtLeast(1), Bitmap.Config.ARGB_8888)
            // The page is drawn over whatever the bitmap holds, so the bitmap is filled white
            // first.
            bitmap.eraseColor(Color.WHITE)
            page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
            return bitmap
        }
    }

    private fun showImage(file: File): Boolean {
        // decodeFile returns null for data the platform cannot decode, which becomes a load
        // failure.
        val bitmap = BitmapFactory.decodeFile(file.absolutePath) ?: return false
        binding.mIvImage.setImageBitmap(bitmap)
        binding.mIvImage.visibility = View.VISIBLE
        return true
    }

    private fun showText(file: File): Boolean {
        val text = TextView(context)
        // Reads the whole file into memory as UTF-8.
        text.text = file.readText()
        text.setTextColor(Color.BLACK)
        val padding = (16 * resources.displayMetrics.density).toInt()
        text.setPadding(padding, padding, padding, padding)
        val scroll = ScrollView(context)
        scroll.addView(text)
        // Removes any text view added by an earlier openDoc.
        binding.mFlDocContainer.removeAllViews()
        binding.mFlDocContainer.addView(scroll)
        binding.mFlDocContainer.visibility = View.VISIBLE
        return true
    }

    /** The WebView reads its own copy (deleted with this view), since the caller deletes the file. */
    private fun showInWeb(file: File): Boolean {
        // Only the latest copy is kept; the earlier one is deleted first.
        webCopy?.delete()
        val copy = File(context.cacheDir, "doc_web_" + file.name)
        // overwrite = true replaces a leftover file with the same name.
        file.copyTo(copy, true)
        webCopy = copy
        binding.mDocWeb.visibility = View.VISIBLE
        binding.mDocWeb.loadUrl(Uri.fromFile(copy).toString())
        return true
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // After this, renderPage returns null for any later bind.
        pdfRenderer?.close()
        pdfRenderer = null
        webCopy?.delete()
    }
}
