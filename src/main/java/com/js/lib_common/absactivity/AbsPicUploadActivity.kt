/*
 * Lets a screen collect pictures from the camera or the gallery, optionally crop them, write a
 * compressed JPEG copy to a scratch folder, show them, and pass each copy's path to the presenter
 * for upload. A tap leads to clickAddPic, which opens a chooser dialog and starts the camera or
 * the picker. onActivityResult then sends the result either to crop, whose own result comes back
 * here, or straight to compressPhotoAndUpload, which decodes the image, writes the compressed
 * file, updates the fixed slot views or the RecyclerView list, and calls uploadPic. createTempFile
 * must run before capture or pick, because it sets cropImgFile and cropImgUri, which every later
 * step reads. picIndex, curIndex and picEntityList are shared by the slot path and the list path,
 * and onPicSuccess records the returned path and deletes the compressed copy.
 */
package com.js.lib_common.absactivity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ContentUris
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.FileProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.gcssloop.widget.RCImageView
import com.jakewharton.rxbinding2.view.RxView
import com.js.lib_cache.entity.PicEntity
import com.js.lib_common.R
import com.js.lib_common.base.BaseActivity
import com.js.lib_common.base.BasePresenter
import com.js.lib_common.databinding.SinglePicLayoutBinding
import com.js.lib_common.dialog.DialogHelper
import com.js.lib_common.dialog.IDialogBottomListener
import com.js.lib_common.tools.DisplayUtils
import com.js.lib_common.tools.PermissionTools
import com.js.lib_common.tools.ToastUtils
import com.js.lib_common.util.AppGlobals
import com.js.lib_common.util.BitmapUtils

import io.reactivex.android.schedulers.AndroidSchedulers

import java.io.File
import java.io.IOException
import java.io.InputStream
import java.net.URI
import java.util.UUID
import java.util.concurrent.TimeUnit

/**
 * Generic over the presenter so subclasses keep their own type, but compressPhotoAndUpload casts
 * the presenter to AbsPicUploadPresenter, so any other presenter type fails there with a
 * ClassCastException.
 */
open class AbsPicUploadActivity<P : BasePresenter<*>> : BaseActivity<P>() {
    /**
     * Request codes given to startActivityForResult and matched in onActivityResult; the three
     * must stay distinct.
     */
    val PHOTO_REQUEST_CAMERA = 1 // 拍照
    protected val PHOTO_REQUEST_GALLERY = 2 // 从相册中选择

    protected val PHOTO_REQUEST_CUT = 3 // 结果
    /**
     * Set only in the camera branch; crop compares against it to tell a camera photo from a
     * gallery pick.
     */
    var imageUri: Uri? = null //相机照片
    /**
     * One file receives both the camera output and the crop output; createTempFile recreates it
     * under a new UUID name.
     */
    var cropImgFile: File? = null //裁剪临时文件(选择/拍摄后的图片)
    var cropImgUri: Uri? = null //裁剪图片uri
    /**
     * Set by compressPhotoAndUpload and deleted by onPicSuccess once the upload reports back.
     */
    var compressedImgFile: File? = null //压缩后的图片  ---上传图片

    var context: Context? = null //上下文
    var uritempFile: Uri? = null //Uri地址
    /**
     * When non-null, compressPhotoAndUpload and clickDeletePic also keep picEntityList and this
     * list's adapter in step.
     */
    var picRecycle: RecyclerView? = null //图片列表
    /**
     * 可选择上传图片的布局
     */
    val picViewList = mutableListOf<RCImageView>()//图片添加布局

    /**
     * 未选择状态默认布局
     */
    val layoutList = mutableListOf<View>()//图片默认空缺布局

    //列表item 实体集合
    val picEntityList = mutableListOf<PicEntity>()

    //当前选择图片对应的index
    var picIndex = 0

    // 支持大图最大张数
    var maxPic = 3

    /**
     * 需要上传的pic地址List
     */
    val picPathList = mutableListOf<String>() //上传图片地址集合

    /**
     * 已选择图片的Bitmap集合
     */
    val bitmaps = mutableListOf<Bitmap>()
    // 裁剪大小 dp
    var cropSize = 200F;

    //期望压缩图片大小 kb
    var maxPicSize = 400;

    //图片保存路径
    var upPicPath = "/upPicPath";
    /**
     * Replaced by a random UUID name on every createTempFile call, so this default is only the
     * initial value.
     */
    var cropTempPic = "crop_temp_image.jpg"//裁剪图片的文件名
    /**
     * Replaced by a random UUID name on every compressCropImg call.
     */
    var compressedTempPic = "pressed_temp_image.jpg"//压缩图片的文件名

    /**
     * 临时标记参数
     */
    var isUploading = false  //是否正在上传
    /**
     * When false, onActivityResult skips crop and compresses the camera or gallery image directly.
     */
    var isNeedCrop = true //是否需要裁剪
    /**
     * Controls both the trailing add placeholder in setPicListView and whether the adapter wires
     * click handlers at all.
     */
    var isOptEnable = true //当前item 是否可操作/可点击
    /**
     * Written by the adapter on each tap. In compressPhotoAndUpload, the value size - 1 (the
     * placeholder) means insert, and a smaller value means replace that item.
     */
    var curIndex = 0//当前点击item index；

    //包含空的默认item 的集合
    fun setPicListView() {
        // PicEntity(true) is the empty add slot and is appended last; the rest of the class treats
        // index size - 1 as this slot.
        if (isOptEnable) {
            var entity = PicEntity(true)
            picEntityList.add(entity)
        }
        // The adapter wraps picEntityList by reference, so later add/remove calls appear after
        // notifyDataSetChanged without a new adapter.
        picRecycle?.let {
            // 设置布局管理器
            it.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
            // 设置适配器
            var adapter = RecycleAdapter(picEntityList, this);
            it.adapter = adapter
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * Records the path against list index 0.
     */
    open fun onPicSuccess(path: String) {
        this.onPicSuccess(path, 0)
    }

    /**
     * 上传图片成功 返回结果
     */
    open fun onPicSuccess(path: String, index: Int) {
        // picIndex counts the pictures already placed in the fixed slots.
        if (picIndex <= maxPic) {
            picPathList.add(path)
        }
        // Skips the last index, the placeholder. For [A, B, empty], index 0 or 1 gets the url and
        // index 2 is left alone.
        if (index < picEntityList.size - 1) {
            picEntityList.get(index).url = path;
        }
        //删除压缩后的文件
        try {
            // The compressed file is only an upload copy, so it is removed once its path has been
            // reported.
            compressedImgFile?.let {
                if (it.exists()) {
                    it.delete()
                }
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        context = this
    }

    //访问相册图片
    fun handleImageOnKitKat(uri: Uri): String? {
        // Returns a filesystem path when the provider exposes one, otherwise the URI text from
        // getImagePath, and null for schemes other than content and file.
        var imagePath: String? = null
        if (DocumentsContract.isDocumentUri(this, uri)) {
            // 如果是document类型的uri, 则通过document id处理
            val docId: String = DocumentsContract.getDocumentId(uri)
            // A media document id looks like "image:42"; the part after the colon becomes the
            // selection "_id=42" against the external images table.
            if ("com.android.providers.media.documents" == uri.authority) {
                //解析出数字格式的id
                val id: String = docId.split(":")[1]
                val selection: String = MediaStore.Images.Media._ID + "=" + id
                // 获取真实的图片路径
                //根据图片ID查询对应的图片的uri地址
                val contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                imagePath = getImagePath(contentUri, selection)
            } else if ("com.android.providers.downloads.documents" == uri.authority) {
                // The download document id is parsed as a Long, so a non-numeric id throws
                // NumberFormatException here.
                val contentUri: Uri = ContentUris.withAppendedId(
                    Uri.parse("content://downloads/public_downloads"),
                    java.lang.Long.valueOf(docId)
                )
                imagePath = getImagePath(contentUri, null)
            }
        } else if ("content".equals(uri.scheme, ignoreCase = true)) {
            // 如果是content类型的Uri
            imagePath = getImagePath(uri, null)
        } else if ("file".equals(uri.scheme, ignoreCase = true)) {
            // 如果是file类型的Uri,直接获取图片对应的路径
            imagePath = uri.path
        }
        return imagePath
    }

    fun getImagePath(uri: Uri, selection: String?): String? {
        var path: String? = null
        // Reads the DATA column of the first row only; a null cursor or an empty result leaves
        // path null.
        val cursor = contentResolver.query(uri, null, selection, null, null)
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                val index = cursor.getColumnIndex(MediaStore.MediaColumns.DATA)
                // A column index of 0, or -1 when the column is absent, leaves path null.
                if (index > 0)
                    path = cursor.getString(index)
            }
            cursor.close()
        }
        if (path != null) {
            return path
        } else {
            // Returns the URI's own text, so callers may receive a content: string instead of a
            // path.
            return uri.toString()
        }
    }

    //创建拍摄后 & 选择图片后的图片地址 用于保存返回的图片（默认命名裁剪后文件）
    fun createTempFile() {
        // A fresh UUID name each time keeps a new pick from reusing a file another app still holds
        // open.
        cropTempPic = UUID.randomUUID().toString() + ".jpg"
        // 首先保证文件夹是存在的
        // 每次选图前都进行一次清理
        if (android.os.Build.VERSION.SDK_INT > 29) {
            val picturesPath: String = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getPath()
            val tempFmDir = File(picturesPath + upPicPath)
            if (tempFmDir.exists()) {
                val tempFiles = tempFmDir.listFiles()
                // Deletes every regular file in the folder, including earlier crop and compressed
                // copies; subdirectories are left.
                for (file in tempFiles) {
                    if (file.isFile()) {
                        file.delete()
                    }
                }
            } else {
                // mkdir creates only the last path level, so the parent directory must already
                // exist.
                tempFmDir.mkdir()
            }
            cropImgFile = File(tempFmDir, cropTempPic)
        } else {
            val tempFmDir = File(Environment.getExternalStorageDirectory().getPath() + upPicPath)
            if (tempFmDir.exists()) {
                val tempFiles = tempFmDir.listFiles()
                for (file in tempFiles) {
                    if (file.isFile()) {
                        file.delete()
                    }
                }
            } else {
                tempFmDir.mkdir()
            }
            cropImgFile = File(tempFmDir, cropTempPic)
        }
        try {
            // Deleted and recreated so the camera or crop activity writes into an empty file.
            if (cropImgFile!!.exists()) {
                cropImgFile!!.delete()
            }
            cropImgFile!!.createNewFile()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        // A file: Uri; compressPhotoAndUpload later turns it back into a File through
        // java.net.URI, which accepts only the file scheme.
        cropImgUri = Uri.fromFile(cropImgFile)
    }

    /**
     * 裁剪
     */
    open fun crop(
        size: Int,
        uri: Uri,
        grantPermission: Boolean
    ) {
        // Asks the system crop action for a 1:1 image of size x size pixels, written to cropImgUri
        // instead of returned as data. If no app handles the action, the picture is compressed and
        // uploaded uncropped, as when isNeedCrop is false.
        val intent = Intent("com.android.camera.action.CROP")
        intent.setDataAndType(uri, "image/*")
        intent.putExtra("crop", "true")
        intent.putExtra("aspectX", 1)
        intent.putExtra("aspectY", 1)
        intent.putExtra("outputX", size)
        intent.putExtra("outputY", size)
        // Passed true for camera photos, whose imageUri can be a FileProvider content Uri that the
        // crop activity needs permission to read and write.
        if (grantPermission) {//授予uri读写权限
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        }
        intent.putExtra("return-data", false)
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString())
        intent.putExtra(MediaStore.EXTRA_OUTPUT, cropImgUri)
        try {
            startActivityForResult(intent, PHOTO_REQUEST_CUT)
        } catch (e: Exception) {
            //有些系统里没有集成Gallery裁剪功能，不裁剪直接上传
            e.printStackTrace()
            if (uri == imageUri) {//拍摄的照片已在 cropImgFile
                cropImgUri?.let { compressPhotoAndUpload(it) }
            } else {
                handleImageOnKitKat(uri)?.let { compressPhotoAndUpload(Uri.parse(if (it.startsWith("file://")) it else "file://$it")) }
            }
        }
    }

    /**
     * 添加图片
     */
    open fun clickAddPic(v: View) {
        //相关权限
        if (!PermissionTools.checkSDWritePermission(this, null, null)) {
            return  //未获得权限时 不进行图片选择操作
        }
        // Each check can end the method: a false result from the write check, or a true result
        // from the camera check.
        if (PermissionTools.checkCameraPermission(context as Activity?, "", null)) {
            return  //未获得权限时 不进行图片选择操作
        }
        //弹出选择方式 确认最终选择哪种方式上传
        var tipContent: Array<String> =
            arrayOf<String>(getString(R.string.take_camera), getString(R.string.take_album))
        // The top button starts the camera and the bottom button starts the gallery; both call
        // createTempFile first.
        DialogHelper.createInstance(this)
            .addBtnDescribe("", "", object : IDialogBottomListener {
                override fun onTopClick() { //拍照
                    createTempFile()
                    val cameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                    // From API 24, passing a file: Uri to another app throws
                    // FileUriExposedException, so a FileProvider Uri is used. Its authority must
                    // match the provider declared as "<package>.fileProvider".
                    if (Build.VERSION.SDK_INT >= 24) {
                        imageUri = FileProvider.getUriForFile(
                            context!!,
                            AppGlobals.getApplication().getPackageName() + ".fileProvider",
                            cropImgFile!!
                        )
                        cameraIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                        cameraIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                    } else { //老版本
                        imageUri = Uri.fromFile(cropImgFile)
                    }
                    // With EXTRA_OUTPUT the camera writes the full photo into cropImgFile instead
                    // of returning a thumbnail in data.
                    cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri)
                    startActivityForResult(cameraIntent, PHOTO_REQUEST_CAMERA) //用户点击了从照相机获取
                }

                override fun onBottomClick() {  //选择图库
                    // Even without cropping, the gallery flow needs cropImgFile and cropImgUri
                    // ready, because crop writes its output there.
                    createTempFile()
                    val pickIntent = Intent(Intent.ACTION_PICK)
                    pickIntent.type = "image/*"
                    startActivityForResult(pickIntent, PHOTO_REQUEST_GALLERY)
                }
            })
            .createBottomDialog(tipContent, DialogHelper.TYPE_CAMERA)// 底部列表弹窗
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        //未成功返回时不处理
        if (resultCode != Activity.RESULT_OK) {
            // A cancelled or failed result ends here, and super.onActivityResult is not reached.
            return
        }
        if (requestCode == PHOTO_REQUEST_CAMERA) {//拍摄
            if (imageUri != null) {
                //裁剪拍摄的照片
                if (isNeedCrop) {
                    // cropSize is in dp and is converted to pixels for the crop's outputX and
                    // outputY.
                    crop(DisplayUtils.dp2px(this.cropSize), imageUri!!, true)
                } else {
                    // The uncropped photo is already in cropImgFile, which cropImgUri points at.
                    cropImgUri?.let {
                        compressPhotoAndUpload(it)
                    }
                }
            }
        } else if (requestCode == PHOTO_REQUEST_GALLERY) {//选择相册 需转换为uri 同相机应需裁剪
            if (data != null) {
                var picUri = data.data
                if (picUri != null) {
                    if (isNeedCrop) {
                        crop(DisplayUtils.dp2px(this.cropSize), picUri, false)
                    } else {
                        var imgPath = handleImageOnKitKat(picUri)
                        if (imgPath != null) {
                            val urlPath: String = if (imgPath.startsWith("file://")) {
                                imgPath
                            } else {
                                "file://$imgPath"
                            }
                            var uri = Uri.parse(urlPath)
                            compressPhotoAndUpload(uri)
                        }
                    }
                }
            }
        } else if (requestCode == PHOTO_REQUEST_CUT) {//裁剪
            // The crop activity wrote its result to cropImgUri through EXTRA_OUTPUT.
            cropImgUri?.let {
                compressPhotoAndUpload(it)
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /***
     * 删除图片
     * @param v
     */
    open fun clickDeletePic(v: View) {
        // The R.id.btn1 tag holds the slot index that compressPhotoAndUpload stored on the delete
        // view.
        if (v.getTag(R.id.btn1) != null && v.getTag(R.id.btn1) is Int) {
            val indexTag: Int = v.getTag(R.id.btn1) as Int
            // picPathList grows only in onPicSuccess, so an index past its end belongs to a
            // picture whose upload has not reported yet.
            if (indexTag >= picPathList.size) {
                ToastUtils.show(resources.getString(R.string.holdon_hint))
                return
            }
            picPathList.removeAt(indexTag)
            bitmaps.removeAt(indexTag)
            picIndex--
            for (i in 0..maxPic - 1) {//每次删除一个需要清空已初始化的所有布局图片 根据picPathList 重新装载排序
                if (i < picPathList.size) {
                    picViewList[i].setImageBitmap(bitmaps[i])
                    layoutList[i].visibility = View.VISIBLE
                    layoutList[i].findViewWithTag<View>(getString(R.string.str_delete)).visibility =
                        View.VISIBLE
                } else if (i == picPathList.size) {
                    picViewList[i].setImageBitmap(null)
                    layoutList[i].findViewWithTag<View>(getString(R.string.str_delete)).visibility =
                        View.GONE
                } else {
                    layoutList[i].visibility = View.GONE
                }
            }
        }
        // List mode removes the tapped entity unless curIndex points at the trailing placeholder.
        if (curIndex < picEntityList.size - 1) {
            picEntityList.removeAt(curIndex)
            picRecycle?.let {
                // 更新适配器 或者更新适配器其中的数据
                if (it.adapter != null) {
                    it.adapter!!.notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * 压缩成Bitmap 在压缩成 size
     */
    fun compressCropImg(fileSource: File, width: Int, height: Int): String {
        // Each compressed copy gets a new UUID name in the same folder createTempFile uses, and
        // the returned path is what gets uploaded.
        compressedTempPic = UUID.randomUUID().toString() + ".jpg"
        val save = if (android.os.Build.VERSION.SDK_INT > 29) {
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                .getPath() + upPicPath + "/" + compressedTempPic
        } else {
            Environment.getExternalStorageDirectory().getPath() + upPicPath + "/" + compressedTempPic
        }
        // maxPicSize is the target size in kilobytes; width and height come from the decoded
        // bitmap.
        BitmapUtils.compressBitmap(
            fileSource,
            save,
            width,
            height,
            maxPicSize
        )
        return save
    }

    /**
     * 处理图片，并做压缩
     */
    fun compressPhotoAndUpload(imgUri: Uri) {
        // After compression the source in cropImgFile is no longer needed, so it is deleted here.
        compressPhotoAndUpload(imgUri, null)
        try {
            if (cropImgFile != null && cropImgFile!!.exists()) {
                cropImgFile!!.delete()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 处理图片，并做压缩
     */
    fun compressPhotoAndUpload(imgUri: Uri?, filePath: String?) {
        // Set before decoding starts, even if decoding then fails.
        isUploading = true
        var bitmap: Bitmap? = null
        if (imgUri != null) {
            try {
                var input: InputStream? = contentResolver.openInputStream(imgUri)
                // use closes the stream whether or not decoding succeeds.
                bitmap = input?.use { BitmapFactory.decodeStream(it) }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        if (filePath != null) {
            // If both arguments are given, the file path decode replaces the one from the Uri.
            bitmap = BitmapFactory.decodeFile(filePath)
        }
        if (bitmap == null) {
            // A failed decode ends the flow silently: nothing is shown and nothing is uploaded.
            return
        }
        var width = bitmap.width
        var height = bitmap.height
        //下面尝试压缩
        var path: String
        if (imgUri != null) {
            // new File(URI) accepts only the file scheme, which is why callers pass file: Uris.
            path = compressCropImg(File(URI(imgUri.toString())), width, height)
        } else {
            path = compressCropImg(File(filePath), width, height)
        }
        // Kept so onPicSuccess can delete this copy after the upload.
        compressedImgFile = File(path)
        //在imageviews填充图片
        if (!picViewList.isEmpty() && picIndex < maxPic) {
            bitmaps.add(bitmap)
            picViewList[picIndex].setImageBitmap(bitmap)
            //已填充的图片添加删除按钮 根据tag 进行删除
            var view = layoutList[picIndex].findViewWithTag<View>(getString(R.string.str_delete))
            //记录当前布局index
            view?.run {
                view.visibility = View.VISIBLE
                // This tag lets clickDeletePic find which slot to remove.
                view.setTag(R.id.btn1, picIndex) //设置tag
            }

            picIndex++ //准备填充下一个
            //可见下一个布局
            layoutList[picIndex].visibility = View.VISIBLE
        }
        picRecycle?.let {
            // For [A, empty] with curIndex 1, New is inserted at 1, giving [A, New, empty]. With
            // curIndex 0, A's bitmap and path are replaced.
            if (curIndex == picEntityList.size - 1) {
                //在末尾空item 之前 插入item Entity
                var entity = PicEntity(bitmap, path);
                picEntityList.add(picEntityList.size - 1, entity)
            } else if (curIndex < picEntityList.size - 1) {
                //替换当前item 的Bitmap & path
                val item = picEntityList.get(curIndex);
                item.bitmap = bitmap;
                item.path = path;
            }
            it.adapter?.notifyDataSetChanged()
        }
        //获取图片地址后上传
        (presenter as AbsPicUploadPresenter<*>).uploadPic(
            path,
            curIndex
        )
    }

    /**
     * Reads the activity's own list and settings directly, so it reflects any change once
     * notified.
     */
    class RecycleAdapter(private val list: List<PicEntity>, val absPicUploadAct: AbsPicUploadActivity<*>) : RecyclerView.Adapter<MyViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
            //使用DataBinding加载条目
            var binding = SinglePicLayoutBinding.inflate(LayoutInflater.from(absPicUploadAct), parent, false)
            return MyViewHolder(binding, binding.root)
        }

        @SuppressLint("CheckResult")
        override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
            val item = list.get(position)
            val binding = holder.mBinding
            //设置数据
            binding.entity = item
            if (item.isEmpty) {//空白
                // With maxPic 3, the list [A, B, C, empty] hides the placeholder at position 3, so
                // no more pictures can be added.
                if (position >= absPicUploadAct.maxPic) {
                    binding.ivPic.visibility = View.GONE
                } else {
                    binding.ivPic.setImageResource(R.mipmap.bg_up_empty_icon)
                    binding.ivPic.visibility = View.VISIBLE
                }

                binding.tvDelete1.visibility = View.GONE
            } else {
                // A bitmap means a locally picked image; without one, the item is treated as an
                // earlier upload shown from its url.
                if (item.bitmap != null) { //本地图片
                    binding.ivPic.setImageBitmap(item.bitmap)
                } else {
                    //历史图片数据imageUrl
                    binding.ivPic.setImageURI(Uri.parse(item.url))
                }
                binding.tvDelete1.visibility = View.VISIBLE
            }

            if (absPicUploadAct.isOptEnable) {
                // throttleFirst drops taps within 500 ms of the first, so a double tap does not
                // open two dialogs.
                RxView.clicks(binding.ivPic)
                    .subscribeOn(AndroidSchedulers.mainThread()).throttleFirst(500, TimeUnit.MILLISECONDS)
                    .doOnNext {
                        // The position captured at bind time is stored before clickAddPic runs,
                        // because the later compress step reads curIndex.
                        absPicUploadAct.curIndex = position //标记当前点击的index
                        absPicUploadAct.clickAddPic(binding.ivPic)
                    }.subscribe()
                RxView.clicks(binding.tvDelete1)
                    .subscribeOn(AndroidSchedulers.mainThread()).throttleFirst(500, TimeUnit.MILLISECONDS)
                    .doOnNext {
                        absPicUploadAct.curIndex = position //标记当前点击的index
                        absPicUploadAct.clickDeletePic(binding.tvDelete1)
                    }.subscribe()
            } else {
                // When operations are disabled, the delete button is hidden and no click handlers
                // are wired.
                binding.tvDelete1.visibility = View.GONE
            }

        }

        override fun getItemCount(): Int {
            return list.size
        }
    }

    //ViewHolder 静态类
    class MyViewHolder(binding: SinglePicLayoutBinding, itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Keeps the generated binding so onBindViewHolder can set the entity and reach views
         * without lookups.
         */
        var mBinding: SinglePicLayoutBinding = binding
    }
}
