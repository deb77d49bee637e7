/*
 * Displays a document in binding.mDocView.openDoc and lays a watermark of the current user's
 * nickname and time over it. Input arrives either as intent extras written by launchDocViewer, or
 * as intent data handed to the base class's initIntentData, alongside the loadNormalFile and
 * loadSourceFile overrides. mOrientation tracks the manually requested orientation and survives
 * recreation through the saved state. EventBus is registered in onCreate and unregistered in
 * onDestroy, so a render failure can be reported to ShareToolModule.openFileCallback.
 */
package cn.privovan.datasafemodule.activity

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import cn.privovan.datasafemodule.databinding.ActivityDocViewerBinding
import cn.privovan.datasafemodule.presenter.DocViewerPresenter
import cn.privovan.datasafemodule.uniplugin.ShareToolModule
import cn.privovan.datasafemodule.widget.WaterMarkBg
import com.alibaba.fastjson.JSONObject
import com.drarivel.lib.doc.bean.DocEngine
import com.drarivel.lib.doc.widget.FileLoadFailedEvent
import com.elvishew.xlog.XLog
import com.js.lib_cache.config.CommonData
import com.js.lib_common.toolbar.BaseToolBar
import com.js.lib_common.util.NetworkUtil
import com.js.lib_common.util.TimeUtils
import java.io.File
import java.util.ArrayList
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 文档预览器
 */
open class DocViewerActivity: AbsFileOpenActivity<DocViewerPresenter>() {
    private val TAG = "DocViewerActivity"
    companion object{
        /**
         * A null fileType or engine writes no usable int, so initData falls back to -1 and
         * DocEngine.INTERNAL respectively.
         */
        fun launchDocViewer(activity: Activity, sourceType:Int, dataUrl: String?, fileType: Int? = null, engine: Int? =null, title:String = "") {
            val launcher = Intent(activity, DocViewerActivity::class.java)
            launcher.putExtra("INTENT_SOURCE_KEY", sourceType)
            launcher.putExtra("INTENT_DATA_KEY", dataUrl)
            launcher.putExtra("INTENT_TYPE_KEY", fileType)
            launcher.putExtra("INTENT_ENGINE_KEY", engine)
            launcher.putExtra("INTENT_TITLE_KEY", title)

            activity.startActivity(launcher)
        }
    }
    /**
     * Toggled by clickChangeOrientation and the toolbar start button, saved in onSaveInstanceState
     * and restored in onRestoreInstanceState.
     */
    private var mOrientation = Configuration.ORIENTATION_PORTRAIT

    fun clickChangeOrientation(view: View) {
        if (mOrientation == Configuration.ORIENTATION_PORTRAIT) {
            //手动旋转为横屏
            this@DocViewerActivity.requestedOrientation =
                ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
            mOrientation = Configuration.ORIENTATION_LANDSCAPE;
        } else if (mOrientation == Configuration.ORIENTATION_LANDSCAPE) {
            //手动旋转为竖屏
            this@DocViewerActivity.requestedOrientation =
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
            mOrientation = Configuration.ORIENTATION_PORTRAIT;
        }
        XLog.tag("Orientation11").d("mFNcreen end mCurrentOrientation $mOrientation")
    }

    override fun createPresenter(): DocViewerPresenter {
        return DocViewerPresenter(this)
    }

    lateinit var binding: ActivityDocViewerBinding
    var docUrl: String? = null
    var docSourceType: Int = 3
    var fileType: Int = -1
    var engine: Int = DocEngine.INTERNAL.value
    val labels = ArrayList<String>()
    var docTitle: String = "预览"
    /**
     * Captured once from the configuration in onCreate; the toolbar listener reads this snapshot,
     * not mOrientation.
     */
    var orientation: Int =  Configuration.ORIENTATION_PORTRAIT

    fun initData(intent: Intent?) {
        docUrl = intent?.getStringExtra("INTENT_DATA_KEY")
        // A missing extra gives 0 here, not the field default of 3.
        docSourceType = intent?.getIntExtra("INTENT_SOURCE_KEY", 0)?: 0
        fileType = intent?.getIntExtra("INTENT_TYPE_KEY", -1)?: -1
        engine = intent?.getIntExtra("INTENT_ENGINE_KEY", DocEngine.INTERNAL.value)?: DocEngine.INTERNAL.value
        // An empty or missing title keeps the default "预览".
        intent?.getStringExtra("INTENT_TITLE_KEY")?.let { if (it.isNotEmpty()) docTitle = it }
    }

    override fun loadNormalFile() {
        super.loadNormalFile()
        // If the base class produced no input file, nothing is opened.
        if (mInputFile == null) {
            return
        }

        docUrl = mInputFile!!.absolutePath
        // Both file hooks switch docUrl to a local absolute path and set source type 3, the same
        // as the field default.
        docSourceType = 3

        // first throws NoSuchElementException when engine matches no DocEngine value.
        binding.mDocView.openDoc(this, docUrl, docSourceType, fileType, false, DocEngine.values().first { it.value == engine })

        Log.e(TAG, "initData-docUrl = $docUrl")
        Log.e(TAG, "initData-docSourceType = $docSourceType")
        Log.e(TAG, "initData-fileType = $fileType")
        Log.e(TAG, "initData-engine = $engine")
    }

    override fun loadSourceFile(sourceFile: File) {
        super.loadSourceFile(sourceFile)
        mSourceFile = sourceFile
        docUrl = sourceFile.absolutePath
        docSourceType = 3

        // The document is opened only when the network check passes, but the source file is
        // deleted in either case.
        if(NetworkUtil.isNetworkAvailable(this, true)) {
            binding.mDocView.openDoc(this, docUrl, docSourceType, fileType, false, DocEngine.values().first { it.value == engine })
        }
        deleteSourceFile()
    }

    /**
     * Starts true on a fresh launch; onSaveInstanceState stores false, so a recreated activity
     * passes false to initIntentData.
     */
    var isFirstOpen = true
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDocViewerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        EventBus.getDefault().register(this)

        val user = CommonData.user
        //设置水印
        if (user != null) {
            // For a nickname "amy" the label reads "amy_" followed by the current time string;
            // without a user no watermark is set.
            labels.add(user.nickname + "_" + TimeUtils.getCurTimeStr())
            binding.mDocView.foreground = WaterMarkBg(this, labels, -30, 16)
        }

        // Intent data takes the base-class path; otherwise the extras from launchDocViewer are
        // read.
        if (intent.data != null) {
            // With no saved state the field keeps true; with saved state the stored value is used,
            // and a missing key reads as false.
            isFirstOpen = savedInstanceState?.getBoolean("isFirstOpen", false)?: isFirstOpen
            initIntentData(isFirstOpen)

            baseToolBar = (toolBar as BaseToolBar).setMiddleText("预览")
        } else {
            initData(intent)
            // The document opens only when a URL was supplied, and the toolbar title changes only
            // when the title is non-empty.
            if (!TextUtils.isEmpty(docUrl)) {
                if (!TextUtils.isEmpty(docTitle)) {
                    baseToolBar = (toolBar as BaseToolBar).setMiddleText(docTitle)
                }

                binding.mDocView.openDoc(
                    this,
                    docUrl,
                    docSourceType,
                    fileType,
                    false,
                    DocEngine.values().first { it.value == engine }
                )
            }
        }

        orientation = resources.configuration.orientation
        // In landscape the start button requests portrait instead of leaving; in portrait it goes
        // back.
        baseToolBar.setStartListener {
            if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                mOrientation = Configuration.ORIENTATION_PORTRAIT
            } else {
                onBackPressed()
            }
        }

        // The button's selected state shows whether the activity started in landscape.
        binding.iv2.isSelected = orientation == Configuration.ORIENTATION_LANDSCAPE

    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    //文档渲染失败监听
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFileLoadFailedEvent(event: FileLoadFailedEvent) {
        // Only failures are reported, as code -1; if no callback is set, nothing happens.
        ShareToolModule.openFileCallback?.invoke(JSONObject().also { it["code"] = -1 })
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        mOrientation = savedInstanceState.getInt("mOrientation")
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("mOrientation", mOrientation)

        // Written only while isFirstOpen is true. After a restore the field is already false, so
        // nothing is written, and the next restore still reads false through the default.
        if (isFirstOpen) {
            outState.putBoolean("isFirstOpen", false)
        }
    }
}
